/*
 * Holds the resource ids of the services list, its selection and eligibility rows and the
 * connect-service card as int constants, grouped by resource type into nested holders. Each holder
 * only forwards values of the R class and has a private constructor.
 */
package app.resources;

import com.meldalio.telekomme.R;

/**
 * Resources of the Magenta services cards: the services list, its rows and the connect-service
 * card.
 */
public final class Resources {

    private Resources() {
    }

    public static final class Layout {
        public static final int SERVICES_LIST = R.layout.offers_services_list;
        public static final int SERVICE_SELECT_ITEM = R.layout.offers_service_select_item;
        public static final int SERVICE_ELIGIBILITY_ITEM = R.layout.offers_service_eligibility_item;
        public static final int CONNECT_SERVICE = R.layout.offers_connect_service;

        private Layout() {
        }
    }

    public static final class Id {
        /**
         * The view ids carry a banner prefix in their resource names, while the constants are
         * named by their role in the services layouts.
         */
        public static final int LIST = R.id.banner_list;
        public static final int BUTTON_ACTION = R.id.banner_action;
        public static final int EMPTY_LIST_MESSAGE_CONTAINER = R.id.banner_empty_message;
        public static final int CONTAINER = R.id.container;
        public static final int LABEL_TEXT = R.id.banner_label;
        public static final int NAME_TEXT = R.id.banner_name;
        public static final int CHECKBOX = R.id.banner_checkbox;
        public static final int IMAGE = R.id.banner_image;
        public static final int ELIGIBILITY_STATUS_TEXT = R.id.banner_eligibility_status;
        public static final int CONNECT_SERVICE_BUTTON = R.id.banner_connect_service;

        private Id() {
        }
    }

    public static final class Strings {
        /**
         * A format string resource; its arguments are filled in by the code that formats it.
         */
        public static final int ALTERNATE_STATUS_FORMAT = R.string.banner_alternate_status_format;

        private Strings() {
        }
    }
}
