package app.resources;

/**
 * Views of the internet security website rows under the names their views use.
 */
public final class ResourceIdGroupFive {

    private ResourceIdGroupFive() {
    }

    public static final int deviceName = R.id.text_label;
    public static final int textUrl = R.id.text_url;
    public static final int icon = R.id.image_icon;
    public static final int contentLayout = R.id.content_layout;
}
