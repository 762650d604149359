package com.gardavik.webshoplibrary.Listeners;

/** Told when a validation button is clicked. */
public interface IButtonValidationListener {
    void btnClick();
}
