package app.resources;

import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcuts that the CMS configuration's menu offers.
 */
public class ShortcutRepository {

    private final IMenuSettingsProvider menuSettingsProvider;

    public ShortcutRepository(IMenuSettingsProvider menuSettingsProvider) {
        this.menuSettingsProvider = menuSettingsProvider;
    }

    /**
     * One shortcut for each menu item id the menu names as a shortcut, less unknown ids.
     */
    public List<ShortcutMenuItem> getShortcuts() {
        List<ShortcutMenuItem> shortcuts = new ArrayList<>();
        for (String id : menuSettingsProvider.getMenuSettings().getShortcuts()) {
            AppMenuItem.MenuItem item = AppMenuItem.MenuItem.fromId(id);
            if (item != null) {
                shortcuts.add(new ShortcutMenuItem(item));
            }
        }
        return shortcuts;
    }
}
