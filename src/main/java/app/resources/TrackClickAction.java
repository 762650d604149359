/*
 * Logs the analytics event saying a MoEngage inbox notification was read, keyed by its numeric id;
 * trackMessageClicked2 runs it only after TrackClickCompletable completes.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Action;

final class TrackClickAction implements Action {

    private final NotificationRepository repository;
    private final Notification notification;

    TrackClickAction(NotificationRepository repository, Notification notification) {
        this.repository = repository;
        this.notification = notification;
    }

    @Override
    public void run() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        // The id is parsed and re-stringified to match the form used by the delete events.
        analyticsEvent.attributes.put("id", Long.toString(MoEngageInboxHelper.parseMessageId(notification.getId())));
        repository.analyticsLogger.trackEvent("Notification", "Moengage inbox message read", analyticsEvent, 4);
    }
}
