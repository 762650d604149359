package app.resources;

import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.MenuSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's menu as the CMS configuration names it.
 */
public class MenuRepository {

    private final IMenuSettingsProvider menuSettingsProvider;

    public MenuRepository(IMenuSettingsProvider menuSettingsProvider) {
        this.menuSettingsProvider = menuSettingsProvider;
    }

    /**
     * The destinations of the menu in order, less those whose id the app does not know.
     */
    public List<MenuSettings.Item> getMenuItems() {
        List<MenuSettings.Item> items = new ArrayList<>();
        for (MenuSettings.Item item : menuSettingsProvider.getMenuSettings().getItems()) {
            if (item.getMenuItem() != null) {
                items.add(item);
            }
        }
        return items;
    }
}
