package app.resources;

/**
 * Storage class for resource ids used by the SDK.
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
}
