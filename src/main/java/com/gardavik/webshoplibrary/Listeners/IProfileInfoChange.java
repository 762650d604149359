package com.gardavik.webshoplibrary.Listeners;

import com.gardavik.webshoplibrary.Models.KeyValueModel;

/** Told of a profile field that was changed on the server. */
public interface IProfileInfoChange {
    void changedProfileInfo(KeyValueModel property);
}
