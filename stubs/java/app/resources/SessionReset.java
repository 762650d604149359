/*
 * Stand-in for the MoEngage SDK's session reset on logout, written from its caller in src/main/java
 * (MoEDispatcher2). The stand-in SDK records no sessions, so there is none to reset.
 */
package app.resources;

public final class SessionReset {
    private SessionReset() {
    }

    public static void reset() {
    }
}
