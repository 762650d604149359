package app.resources;

/**
 * Build-time switches. This build is not a Huawei (AppGallery) build.
 */
public final class FeatureFlags {
    public static final boolean IS_HUAWEI_BUILD = false;

    /**
     * Lower-case names of the product flavors built for Huawei devices; none in this build.
     */
    public static final String[] HUAWEI_FLAVORS = new String[0];

    private FeatureFlags() {
    }
}
