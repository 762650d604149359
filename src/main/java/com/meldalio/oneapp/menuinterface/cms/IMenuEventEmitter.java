package com.meldalio.oneapp.menuinterface.cms;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

/**
 * Tells the home which menu item is selected.
 */
public interface IMenuEventEmitter {

    void changeMenuItem(AppMenuItem menuItem);

    /**
     * Forgets the selected item, as on logout.
     */
    void resetCurrentMenuItem();
}
