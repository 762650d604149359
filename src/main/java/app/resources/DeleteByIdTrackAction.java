/*
 * Logs an analytics event recording that the MoEngage inbox message with the stored numeric id was
 * deleted.
 */
package app.resources;

import io.reactivex.functions.Action;

public final class DeleteByIdTrackAction implements Action {

    private final NotificationRepository repository;
    private final long messageId;

    public DeleteByIdTrackAction(NotificationRepository repository, long messageId) {
        this.repository = repository;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        // The id is sent as its decimal string, for example 42L becomes "42".
        analyticsEvent.attributes.put("id", Long.toString(messageId));
        repository.analyticsLogger.trackEvent("Notification", "Moengage inbox message deleted", analyticsEvent, 4);
    }
}
