package app.resources;

import com.meldalio.telekomme.R;

/**
 * Resources of the dashboard's service cards.
 */
public final class Strings {

    private Strings() {
    }

    public static final class Layout {
        public static final int SECONDARY_SERVICE_ITEM = R.layout.dashboard_secondary_service_item;
        public static final int PRIMARY_SERVICE_ITEM = R.layout.dashboard_primary_service_item;
        public static final int SERVICE_LANDING = R.layout.dashboard_service_landing;
    }

    public static final class Dimen {
        public static final int SERVICE_LINE_MARGIN = R.dimen.dashboard_service_line_margin;
        public static final int PADDING_END = R.dimen.dashboard_padding_end;
        public static final int NOTIFICATION_PADDING = R.dimen.dashboard_notification_padding;
    }

    public static final class Drawable {
        public static final int ICON_PAUSED = R.drawable.dashboard_ic_service_paused;
        public static final int ICON_MOBILE = R.drawable.dashboard_ic_service_mobile;
        public static final int ICON_FIXED = R.drawable.dashboard_ic_service_fixed;
        public static final int PLACEHOLDER_IMAGE = R.drawable.placeholder;
        public static final int COLOR_GRAY_BG = R.drawable.dashboard_bg_gray;
        public static final int COLOR_MANGO_BG = R.drawable.dashboard_bg_mango;
        public static final int COLOR_BLUE_BG = R.drawable.dashboard_bg_blue;
        public static final int COLOR_MAGENTA_BG = R.drawable.dashboard_bg_magenta;
        public static final int COLOR_DEFAULT_BG = R.drawable.dashboard_bg_default;
    }

    public static final class Keys {
        public static final int SERVICE_NAME_LABEL = R.string.dashboard_service_name_label;
        public static final int SERVICE_CARD_TITLE = R.string.dashboard_service_card_title;
        public static final int USAGE_LEFT = R.string.dashboard_usage_left;
        public static final int DAILY_COST = R.string.dashboard_daily_cost;
    }

    /**
     * The service widget's layout, views and texts.
     */
    public static final class Widget {
        public static final int LAYOUT = R.layout.service_widget;
        public static final int TITLE = R.id.service_widget_title;
        public static final int CONSUMPTION = R.id.service_widget_consumption;
        public static final int COUNT = R.id.service_widget_count;
        public static final int MESSAGE = R.id.service_widget_message;
        public static final int LOADING = R.string.service_widget_loading;
        public static final int FAILURE = R.string.service_widget_failure;
        public static final int SIGNED_OUT = R.string.service_widget_signed_out;
        public static final int SERVICES_COUNT = R.string.service_widget_count;
    }
}
