/*
 * Holds int identifiers as compile-time constants, grouped by kind into nested final holder
 * classes for strings, layouts, views, drawables and integers. Code reads them as static fields
 * and never builds an instance.
 */
package app.resources;

public final class AppResourceIds3 {
    /**
     * Each field is static final with a constant initializer, so javac copies the value into every
     * class that reads it. A changed number here reaches only the callers that are recompiled.
     */
    public static final class StringIds {
        public static final int errorTitle = 2131888837;
        public static final int errorMessage = 2131889179;
        public static final int errorAction = 2131888836;
    }

    /**
     * Nothing ties a constant to its group at compile time. Every field is a plain int, so a
     * layout id passed where a view id is expected still compiles.
     */
    public static final class LayoutIds {
        public static final int activityLauncher = 2131558740;
        public static final int appBlockDialog = 2131558926;
        public static final int languageSupportView = 2131558756;
        public static final int forceUpdateDialog = 2131558927;
        public static final int splashLayout = 2131559058;
    }

    public static final class ViewIds {
        public static final int toolbar = 2131362836;
        public static final int titleText = 2131364937;
        public static final int closeButton = 2131362818;
        public static final int logoImage = 2131363307;
        public static final int contentFrame = 2131362734;
        public static final int languageList = 2131363384;
        public static final int loginButton = 2131361981;
        public static final int progressBar = 2131363655;
        public static final int retryButton = 2131361987;
        public static final int menuButton = 2131362639;
        public static final int shortcutList = 2131363801;
        public static final int bottomBar = 2131363657;
        public static final int cancelButton = 2131361982;
        public static final int searchField = 2131363938;
        public static final int updateButton = 2131364415;
        public static final int footerText = 2131363341;
        public static final int helpLink = 2131364542;
        public static final int container = 2131362877;
        public static final int emptyView = 2131364462;
    }

    public static final class DrawableIds {
        public static final int appIcon = 2131231239;
    }

    public static final class IntegerIds {
        public static final int maxRetryCount = 2131100037;
    }
}
