package com.meldalio.oneapp.menuinterface.cms;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import io.reactivex.Observable;

/**
 * Tells the home which menu item is selected.
 */
public interface IMenuEventEmitter {

    void changeMenuItem(AppMenuItem menuItem);

    /**
     * Forgets the selected item, as on logout.
     */
    void resetCurrentMenuItem();

    /**
     * The selected item, when one is, then each change.
     */
    Observable<AppMenuItem> getMenuItemStream();
}
