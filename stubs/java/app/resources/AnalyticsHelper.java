/*
 * Stand-in for the MoEngage SDK's session analytics, written from its caller in src/main/java
 * (LogNotificationClickTask, MoEDispatcher2). The stand-in SDK records no sessions, so a click's source is dropped.
 */
package app.resources;

import android.content.Context;

public final class AnalyticsHelper {
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public static AnalyticsHelper getInstance(Context context) {
        return INSTANCE;
    }

    /** No sessions are recorded, so there is never a current one. */
    public Session session;

    public boolean isAppForeground;

    public static void saveSession(Context context, Session session) {
    }

    public void sendSession(Context context, TrafficSource source) {
    }

    public void trackNotificationClick(Context context, TrafficSource source) {
    }

    public static final class Session {
        public long lastActiveTime;
    }
}
