package com.meldalio.oneapp.menuinterface.entity;

import java.io.Serializable;

/**
 * A launcher shortcut that opens the app on one menu item. Serializable so that it travels in an
 * intent extra.
 */
public class ShortcutMenuItem implements Serializable {

    private final AppMenuItem.MenuItem menuItem;

    public ShortcutMenuItem(AppMenuItem.MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public AppMenuItem.MenuItem getMenuItem() {
        return menuItem;
    }
}
