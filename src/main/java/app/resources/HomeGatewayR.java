/*
 * Re-exports the generated resource ids of the home gateway screens through nested classes named
 * like R's own (layout, id, string, color, drawable). Code that uses this holder refers to the
 * local names, and each local name is bound to a generated id. Most local names equal the resource
 * name. The two consent layouts and the link color map to resources named differently, so a rename
 * in the resources changes only the right-hand side here. Every member is a static final int, and
 * the outer class cannot be instantiated.
 */
package app.resources;

/**
 * Resources of the home gateway's screens under the names its code uses.
 */
public final class HomeGatewayR {

    private HomeGatewayR() {
    }

    public static final class layout {
        /**
         * The local name drops the hgw_ prefix that the layout resource carries. The next layout
         * does the same.
         */
        public static final int view_consent_onboarding = R.layout.hgw_view_consent_onboarding;
        public static final int consent_onboarding_page = R.layout.hgw_consent_onboarding_page;
        public static final int activity_manage_safe_surfing = R.layout.activity_manage_safe_surfing;
        public static final int item_safe_surfing_device = R.layout.item_safe_surfing_device;
    }

    public static final class id {
        /**
         * Every id here has the same name as its resource, so this class only adds a second path
         * to the same value.
         */
        public static final int fragment_container = R.id.fragment_container;
        public static final int title_image = R.id.title_image;
        public static final int page_title = R.id.page_title;
        public static final int subtitle = R.id.subtitle;
        public static final int description = R.id.description;
        public static final int links = R.id.links;
        public static final int toggle = R.id.toggle;
        public static final int button = R.id.button;
        public static final int recycler_view = R.id.recycler_view;
        public static final int btn_select_devices = R.id.btn_select_devices;
        public static final int text_info = R.id.text_info;
        public static final int btn_save = R.id.btn_save;
        public static final int container = R.id.container;
        public static final int container_empty = R.id.container_empty;
        public static final int progress_bar = R.id.progress_bar;
        public static final int divider = R.id.divider;
        public static final int activate_switch = R.id.activate_switch;
        public static final int text_label = R.id.text_label;
    }

    public static final class string {
        public static final int hgw_consent_read_more = R.string.hgw_consent_read_more;
        public static final int hgw_consent_save_failed = R.string.hgw_consent_save_failed;
        public static final int hgw_consent_load_failed = R.string.hgw_consent_load_failed;
        public static final int select_devices_label = R.string.select_devices_label;
        public static final int deselect_devices_label = R.string.deselect_devices_label;
    }

    public static final class color {
        /**
         * The local name link stands for the color resource settings_hgw_link_text.
         */
        public static final int link = R.color.settings_hgw_link_text;
    }

    public static final class drawable {
        public static final int ic_toolbar_options = R.drawable.ic_toolbar_options;
    }
}
