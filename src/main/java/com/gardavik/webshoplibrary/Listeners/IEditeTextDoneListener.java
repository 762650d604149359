package com.gardavik.webshoplibrary.Listeners;

/** Told when the keyboard's done action is pressed in a field. */
public interface IEditeTextDoneListener {
    void clickKeyboardDone();
}
