package com.meldalio.oneapp.menuinterface.cms;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of the CMS configuration: the home's tabs in order, and the menu items it offers as
 * shortcuts, both named by menu item id.
 */
public class MenuSettings {

    private List<Item> items = new ArrayList<>();

    private List<String> shortcuts = new ArrayList<>();

    public List<Item> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public List<String> getShortcuts() {
        return shortcuts == null ? new ArrayList<>() : shortcuts;
    }

    /**
     * One destination of the menu, with the title the home shows for it.
     */
    public static class Item {
        private String id;

        private String title;

        /**
         * Null when the id names no destination that the app knows.
         */
        public AppMenuItem.MenuItem getMenuItem() {
            return AppMenuItem.MenuItem.fromId(id);
        }

        public String getTitle() {
            return title;
        }
    }
}
