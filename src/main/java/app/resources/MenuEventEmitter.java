package app.resources;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

/**
 * Keeps the menu item that the home shows as current.
 */
public final class MenuEventEmitter implements IMenuEventEmitter {
    private AppMenuItem currentMenuItem;

    @Override
    public void changeMenuItem(AppMenuItem menuItem) {
        currentMenuItem = menuItem;
    }

    @Override
    public void resetCurrentMenuItem() {
        currentMenuItem = null;
    }
}
