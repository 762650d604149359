package app.resources;

/**
 * A service (asset) of the profile as the auth answers list it, when services are discovered or
 * added.
 */
public class ServiceAsset {
    private String id;
    private String name;
    private String label;
    private CustomerSegment segment;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public CustomerSegment getSegment() {
        return segment;
    }
}
