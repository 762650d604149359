/*
 * Gathers the app's generated resource ids for the dashboard, help, widget, service and company
 * screens into nested holder classes, so callers name resources through these groups instead of
 * the R class directly. Each field copies one value from R, so nothing here is computed. Several
 * fields under different names point to the same resource, so editing that resource changes every
 * screen using any of those names. Style is the one group whose constant is a view style rather
 * than an id.
 */
package app.resources;

import com.meldalio.telekomme.R;

/**
 * Resources of the dashboard's service cards.
 */
public final class Strings {

    /**
     * The private constructor keeps Strings a namespace for its nested groups.
     */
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

    /**
     * Three service icons, a placeholder image and five card backgrounds, the default among them.
     */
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

    /** The profile's list of bundles and services. */
    public static final class Services {
        public static final int TITLE = R.string.profile_services_title;
    }

    /**
     * Mixes dashboard texts, the profile services' empty text and two business-calls error texts;
     * the last two keep their lower-case names as they stand.
     */
    public static final class Keys {
        public static final int SERVICE_NAME_LABEL = R.string.dashboard_service_name_label;
        public static final int SERVICE_CARD_TITLE = R.string.dashboard_service_card_title;
        public static final int USAGE_LEFT = R.string.dashboard_usage_left;
        public static final int DAILY_COST = R.string.dashboard_daily_cost;
        public static final int EMPTY_MESSAGE = R.string.profile_services_empty;
        public static final int error_day_selection = R.string.business_calls_error_day_selection;
        public static final int error_invalid_time_selection = R.string.business_calls_error_invalid_time_selection;
    }

    /**
     * The service widget's layout, views and texts.
     */
    public static final class Widget {
        public static final int LAYOUT = R.layout.service_widget;
        /**
         * View ids inside LAYOUT: the title, consumption, count and message views the widget
         * fills.
         */
        public static final int TITLE = R.id.service_widget_title;
        public static final int CONSUMPTION = R.id.service_widget_consumption;
        public static final int COUNT = R.id.service_widget_count;
        public static final int MESSAGE = R.id.service_widget_message;
        public static final int LOADING = R.string.service_widget_loading;
        public static final int FAILURE = R.string.service_widget_failure;
        public static final int SIGNED_OUT = R.string.service_widget_signed_out;
        public static final int SERVICES_COUNT = R.string.service_widget_count;
        /**
         * The bill separator text has three variants, none, on and off, beside the widget's
         * loading, failure and signed-out texts.
         */
        public static final int NO_BILL_SEPARATOR = R.string.bill_separator_widget_none;
        public static final int BILL_SEPARATOR_ON = R.string.bill_separator_widget_on;
        public static final int BILL_SEPARATOR_OFF = R.string.bill_separator_widget_off;
    }

    /**
     * The service screens' header (BaseServiceActivity) and the manage-service screen.
     */
    public static final class Layouts {
        public static final int activityLayout = R.layout.service_base_activity;
        public static final int manageService = R.layout.service_manage;
        public static final int vasItem = R.layout.service_manage_vas_item;
    }

    /**
     * sharedElement and contactImageView are the same id, so a lookup by either name finds the
     * contact image view.
     */
    public static final class Ids {
        public static final int sharedElement = R.id.service_contact_image;
        public static final int toolbarContainer = R.id.service_toolbar_container;
        public static final int contactImageView = R.id.service_contact_image;
        public static final int contactTextView = R.id.service_contact_name;
        public static final int contactLabel = R.id.service_contact_label;
        public static final int serviceIcon = R.id.service_icon;
        public static final int scrollView = R.id.service_scroll;
        public static final int hgwIconContainer = R.id.service_hgw_icon_container;
        public static final int serviceLabel = R.id.service_label;
        public static final int shadow = R.id.service_shadow;
        public static final int backgroundFrame = R.id.service_background;
        public static final int container = R.id.service_container;
        public static final int tariffName = R.id.service_tariff_name;
        public static final int vasList = R.id.service_vas_list;
        public static final int vasName = R.id.service_vas_name;
        public static final int vasSwitch = R.id.service_vas_switch;
        public static final int loading = R.id.service_loading;
        public static final int error = R.id.service_error;
        public static final int retry = R.id.service_retry;
    }

    public static final class Colors {
        public static final int transitionColor = R.color.service_transition;
        public static final int serviceIconBackground = R.color.service_icon_background;
    }

    /**
     * Names share dimensions: toolbarSize, toolbarHeight and hiddenOffset read
     * service_toolbar_size; textOffset, labelSpacing and labelGap read service_text_offset;
     * imageSize and contactImageSize read service_image_size. Changing one of those resources
     * moves every use.
     */
    public static final class Dimens {
        public static final int toolbarSize = R.dimen.service_toolbar_size;
        public static final int toolbarHeight = R.dimen.service_toolbar_size;
        public static final int imageSize = R.dimen.service_image_size;
        public static final int contactImageSize = R.dimen.service_image_size;
        public static final int collapsedIconSize = R.dimen.service_collapsed_icon_size;
        public static final int hgwIconSize = R.dimen.service_hgw_icon_size;
        public static final int expandedTextSize = R.dimen.service_expanded_text_size;
        public static final int collapsedTextSize = R.dimen.service_collapsed_text_size;
        public static final int contentOffset = R.dimen.service_content_offset;
        public static final int textOffset = R.dimen.service_text_offset;
        public static final int labelSpacing = R.dimen.service_text_offset;
        public static final int labelOffset = R.dimen.service_label_offset;
        public static final int labelGap = R.dimen.service_text_offset;
        public static final int hiddenOffset = R.dimen.service_toolbar_size;
        public static final int contactElevation = R.dimen.service_contact_elevation;
    }

    /**
     * These reuse the dashboard's mobile icon and its magenta and default backgrounds, so edits to
     * those dashboard drawables show on the service screens too.
     */
    public static final class Drawables {
        public static final int defaultCategoryIcon = R.drawable.dashboard_ic_service_mobile;
        public static final int christmasBackground = R.drawable.dashboard_bg_magenta;
        public static final int defaultBackground = R.drawable.dashboard_bg_default;
    }

    /**
     * The company (B2B) overview: its items, the related parties and the shared services' header.
     */
    public static final class Style {
        /**
         * Unlike every other constant here, LABEL holds a BaseItem.ViewStyle value, the WHITE
         * style, and not a resource id.
         */
        public static final BaseItem.ViewStyle LABEL = BaseItem.ViewStyle.WHITE;
    }

    public static final class ServiceLabels {
        public static final int MANAGE = R.string.company_manage_label;
    }

    /**
     * Titles pairs a tariff confirmation title with the related party title, whose subtitle sits
     * in Subtitles below.
     */
    public static final class Titles {
        public static final int tariffConfirmSuccess = R.string.tariff_confirm_success_title;
        public static final int relatedParty = R.string.company_related_party_title;
    }

    public static final class Subtitles {
        public static final int relatedParty = R.string.company_related_party_subtitle;
    }
}
