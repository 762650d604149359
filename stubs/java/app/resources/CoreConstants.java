/*
 * Stand-in for the MoEngage SDK's core constants, written from its caller in src/main/java
 * (MoEDispatcher2): the least time between two data syncs, in milliseconds.
 */
package app.resources;

public final class CoreConstants {
    public static final long MIN_SYNC_DELAY = 0L;

    private CoreConstants() {
    }
}
