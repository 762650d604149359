package app.resources;

/**
 * Resources of the home gateway's consent onboarding under the names its code uses.
 */
public final class HomeGatewayR {

    private HomeGatewayR() {
    }

    public static final class layout {
        public static final int view_consent_onboarding = R.layout.hgw_view_consent_onboarding;
        public static final int consent_onboarding_page = R.layout.hgw_consent_onboarding_page;
    }

    public static final class id {
        public static final int fragment_container = R.id.fragment_container;
        public static final int title_image = R.id.title_image;
        public static final int page_title = R.id.page_title;
        public static final int subtitle = R.id.subtitle;
        public static final int description = R.id.description;
        public static final int links = R.id.links;
        public static final int toggle = R.id.toggle;
        public static final int button = R.id.button;
    }

    public static final class string {
        public static final int hgw_consent_read_more = R.string.hgw_consent_read_more;
        public static final int hgw_consent_save_failed = R.string.hgw_consent_save_failed;
        public static final int hgw_consent_load_failed = R.string.hgw_consent_load_failed;
    }

    public static final class color {
        public static final int link = R.color.settings_hgw_link_text;
    }
}
