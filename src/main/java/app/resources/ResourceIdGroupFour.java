package app.resources;

/**
 * Layouts of the internet security rows under the names their items use.
 */
public final class ResourceIdGroupFour {

    private ResourceIdGroupFour() {
    }

    public static final int threatWebsiteItem = R.layout.view_threat_website_item;
    public static final int threatWebsiteListItem = R.layout.view_threat_website_list_item;
    public static final int restrictedWebsiteHeader = R.layout.view_restricted_website_header_item;
}
