package app.resources;

import android.app.Activity;

/**
 * Analytics tracking together with the connectivity state the tracked flows depend on.
 */
public interface AnalyticsTracker {

    void track(String action, AnalyticsEvent event);

    void track(String category, String action, AnalyticsEvent event);

    /** Tracks a screen view named after the activity's class. */
    void track(Activity activity, AnalyticsEvent event);

    void trackEvent(String category, String action, AnalyticsEvent event);

    void trackAction(String action);

    void trackAttributes(String name, AnalyticsEvent event);

    boolean isConnected();

    /** 1 for Wi-Fi (or Ethernet), 2 for mobile data, 0 without a connected network. */
    Integer getConnectivityType();
}
