/*
 * Stand-in for the MoEngage SDK's in-app display delays, written from its callers in src/main/java
 * (InAppUtils): the global delay between in-apps and when the last one was shown, in seconds, and
 * the current time.
 */
package app.resources;

public final class DelayConfig {
    public final long globalDelay;
    public final long lastShownAt;
    public final long currentTime;

    public DelayConfig(long globalDelay, long lastShownAt, long currentTime) {
        this.globalDelay = globalDelay;
        this.lastShownAt = lastShownAt;
        this.currentTime = currentTime;
    }
}
