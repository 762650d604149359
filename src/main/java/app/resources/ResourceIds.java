package app.resources;

/**
 * Storage class for resource ids used by the SDK. Raw resource ids: they must stay in step with the
 * app's resources, or lookups hit the wrong view or layout.
 */
public final class ResourceIds {
    /**
     * These constants are inlined into callers at compile time, so changing one means recompiling
     * those callers.
     */
    public static final class StringIds {
        /**
         * Raw resource id.
         **/
        public static final int resourceId = 2131558551;
    }

    public static final class ColorIds {
        /**
         * Raw resource id.
         **/
        public static final int resourceId = 2131363993;
    }

    public static final class ViewIds {
        public static final int idTitle = 2131364221;

        public static final int idSubtitle = 2131364910;

        public static final int idIcon = 2131365489;
    }

    public static final class LayoutIds {
        public static final int layoutHelp = 2131558828;
    }

    public static final class Services {
        public static final int TITLE = app.R.string.profile_services_title;
    }
}
