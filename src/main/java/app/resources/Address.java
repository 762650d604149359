package app.resources;

/**
 * A postal address. Read from the server and the CMS configuration; there are no setters.
 */
public class Address {

    private String id;

    private boolean isCheckBlacklistEnabled;

    public String getId() {
        return id;
    }

    public boolean isCheckBlacklistEnabled() {
        return isCheckBlacklistEnabled;
    }
}
