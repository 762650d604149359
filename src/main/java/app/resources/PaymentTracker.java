package app.resources;

import javax.inject.Inject;

/**
 * Tracks the payment screens through the app's analytics tracker.
 */
public class PaymentTracker {
    protected final AnalyticsTracker analyticsTracker;

    @Inject
    public PaymentTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }
}
