/*
 * Logs an analytics event saying a MoEngage inbox notification was deleted, keyed by the numeric
 * id parsed from the notification's string id.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Action;

final class DeleteTrackAction implements Action {

    private final NotificationRepository repository;
    private final Notification notification;

    DeleteTrackAction(NotificationRepository repository, Notification notification) {
        this.repository = repository;
        this.notification = notification;
    }

    @Override
    public void run() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        // Parsing and then re-stringifying keeps the attribute in the same numeric form that
        // DeleteByIdTrackAction sends.
        analyticsEvent.attributes.put("id", Long.toString(MoEngageInboxHelper.parseMessageId(notification.getId())));
        repository.analyticsLogger.trackEvent("Notification", "Moengage inbox message deleted", analyticsEvent, 4);
    }
}
