package com.meldalio.oneapp.menuinterface.entity;

/**
 * A selection of one of the home menu items.
 */
public class AppMenuItem {

    private final MenuItem menuItem;

    public AppMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    /**
     * The home tabs. The id is the one reported to the launcher's ShortcutManager.
     */
    public enum MenuItem {
        OVERVIEW("overview"),
        BILLING("billing"),
        TOPUP("topup"),
        HELP("help"),
        MORE("more");

        private final String id;

        MenuItem(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * The item an id names, where "dashboard" names the overview; null for an unknown id.
         */
        public static MenuItem fromId(String id) {
            for (MenuItem item : values()) {
                if (item.id.equals(id)) {
                    return item;
                }
            }
            return "dashboard".equals(id) ? OVERVIEW : null;
        }
    }
}
