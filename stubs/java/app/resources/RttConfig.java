/*
 * Stand-in for the MoEngage SDK's internal class RttConfig, written from its callers in
 * src/main/java (SdkConfig, RttController): a plain holder of whether real-time triggers are
 * enabled. SdkConfig builds it with the flag 0, so the default configuration leaves them disabled.
 */
package app.resources;

public class RttConfig {
    public boolean isRttEnabled;

    public RttConfig(byte enabled) {
        this.isRttEnabled = enabled != 0;
    }
}
