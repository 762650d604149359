/*
 * Stand-in for the MoEngage SDK instance: its configuration reports the SDK as disabled.
 */
package app.resources;

public final class SdkInstance {
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public final boolean enabled = false;
    }
}
