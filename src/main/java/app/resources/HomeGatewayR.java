package app.resources;

/**
 * Resources of the home gateway's screens under the names their code uses.
 */
public final class HomeGatewayR {

    private HomeGatewayR() {
    }

    public static final class layout {
        public static final int activity_manage_safe_surfing = R.layout.activity_manage_safe_surfing;
        public static final int item_safe_surfing_device = R.layout.item_safe_surfing_device;
    }

    public static final class id {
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
        public static final int select_devices_label = R.string.select_devices_label;
        public static final int deselect_devices_label = R.string.deselect_devices_label;
    }

    public static final class drawable {
        public static final int ic_toolbar_options = R.drawable.ic_toolbar_options;
    }
}
