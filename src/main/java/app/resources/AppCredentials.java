package app.resources;

/**
 * Data Model for storing app credentials
 */
public final class AppCredentials {
    /**
     * Account id
     */
    public String appId;

    /**
     * App key
     */
    public String appKey;

    /**
     * Changes the registration enabled status
     * <p>
     * True means registration enabled
     * else False means registration disabled.
     * <p>
     */
    public boolean registrationEnabled;


    /**
     * Both ids default to empty strings rather than null, and registration starts disabled.
     */
    public AppCredentials() {
        this("", "");
    }

    private AppCredentials(String accountId, String apiKey) {
        this.appId = accountId;
        this.appKey = apiKey;
        this.registrationEnabled = false;
    }

    @Override
    public final String toString() {
        // Each id is quoted, so an empty default prints as '' instead of vanishing.
        return "{appKey='" + appKey + '\'' + ", appId='" + appId + '\'' + ", isRegistrationEnabled=" +
                registrationEnabled + '}';
    }
}
