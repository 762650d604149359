/*
 * Stand-in for the MoEngage SDK's session analytics, written from its caller in src/main/java
 * (LogNotificationClickTask). The stand-in SDK records no sessions, so a click's source is dropped.
 */
package app.resources;

import android.content.Context;

public final class AnalyticsHelper {
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public static AnalyticsHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void trackNotificationClick(Context context, TrafficSource source) {
    }
}
