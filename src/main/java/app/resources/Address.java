package app.resources;

/**
 * A postal address. Read from the server and the CMS configuration; there are no setters.
 */
public class Address implements java.io.Serializable {

    private String id;

    private boolean isCheckBlacklistEnabled;

    private String street;

    private String postalCode;

    private String city;

    public String getId() {
        return id;
    }

    public boolean isCheckBlacklistEnabled() {
        return isCheckBlacklistEnabled;
    }

    @Override
    public String toString() {
        return street + ", " + postalCode + " " + city;
    }
}
