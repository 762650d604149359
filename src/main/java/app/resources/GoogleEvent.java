package app.resources;

/**
 * An analytics event meant for the Google analytics stream; tracked like any other event.
 */
public class GoogleEvent extends AnalyticsEvent {

    public GoogleEvent() {
    }

    public static GoogleEvent create() {
        return new GoogleEvent();
    }
}
