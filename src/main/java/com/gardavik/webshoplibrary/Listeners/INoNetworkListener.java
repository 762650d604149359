package com.gardavik.webshoplibrary.Listeners;

/** Told when the user asks to retry after an error. */
public interface INoNetworkListener {
    void onClickRefresh();
}
