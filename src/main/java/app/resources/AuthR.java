/*
 * Maps the auth screens' layouts, view ids, drawables and strings to the names their code uses, as
 * int constants copied from R.
 */
package app.resources;

/**
 * Resources of the auth screens under the names their code uses.
 */
public final class AuthR {

    /**
     * Private so the holder is never instantiated; callers read only the nested classes' static
     * fields.
     */
    private AuthR() {
    }

    public static final class layout {
        public static final int fragmentOnboarding = R.layout.fragment_onboarding;
        public static final int activityAdditionalCredentials = R.layout.activity_additional_credentials;
    }

    public static final class id {
        public static final int toolbar = R.id.toolbar;
        public static final int submitButton = R.id.submit_button;
        public static final int imageOnboarding = R.id.image_onboarding;
        /**
         * The field name does not follow the resource name: it resolves to R.id.splash_logo, so
         * search by the R name when renaming the view.
         */
        public static final int magentaSplash = R.id.splash_logo;
        public static final int preLoginBackgroundImage = R.id.pre_login_background_image;
        public static final int genericContentContainer = R.id.generic_content_container;
    }

    public static final class drawable {
        public static final int magentaSplashDark = R.drawable.splash_logo_dark;
        /**
         * Resolves to R.drawable.pre_login_background; renaming that drawable means updating this
         * line.
         */
        public static final int preLoginBackgroundW = R.drawable.pre_login_background;
    }

    public static final class string {
        public static final int onboardingHeader = R.string.onboarding_header;
    }
}
