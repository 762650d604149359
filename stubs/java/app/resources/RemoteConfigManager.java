/*
 * Stand-in for the MoEngage SDK's remote configuration, written from its callers in src/main/java
 * (GeofenceFetchTask). No remote configuration is fetched: the account is not enabled.
 */
package app.resources;

public final class RemoteConfigManager {
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {
        public final boolean isAppEnabled = false;
        public final boolean isGeofenceEnabled = false;
    }
}
