package app.resources;

import java.util.Map;

/**
 * Analytics tracking for presenters and screens. Levels are {@link android.util.Log} priorities.
 */
public interface AnalyticsTracker2 {

    void track(String action);

    void track(String action, AnalyticsEvent event);

    void track(String action, AnalyticsEvent event, int level);

    void track(String category, String action, AnalyticsEvent event);

    void trackEvent(String action, AnalyticsEvent event);

    void trackEvent(String category, String action, AnalyticsEvent event);

    /** Tracks a push payload; its "category" entry, if any, becomes the category. */
    void trackEvent(Map<String, String> payload, String action);

    void trackEventWithLevel(String category, String action, AnalyticsEvent event, int level);

    /** Tracks an event at a {@link android.util.Log} priority, as {@link #trackEventWithLevel} does. */
    void trackEvent(String category, String action, AnalyticsEvent event, int level);

    void trackAction(String category, String action, AnalyticsEvent event);

    /** Tracks a state of a screen; the screen is named by its class. */
    void trackState(Object screen, String state, AnalyticsEvent event);

    void trackServiceEvent(String serviceId, String action, AnalyticsEvent event);

    void sendEvent(String action, AnalyticsEvent event);

    void logEvent(String action);

    void logEvent(String action, AnalyticsEvent event);

    void logScreenEvent(String screenName, String action, AnalyticsEvent event);

    /** Tracks a screen view named after the screen's class. */
    void trackScreen(Object screen);

    void trackScreen(Object screen, String screenName, AnalyticsEvent event);

    void trackScreen(String screenName, AnalyticsEvent event);
}
