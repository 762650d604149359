package app.resources;

import io.reactivex.functions.Action;

/**
 * Once the message is marked clicked: reports it read, under the id the inbox list gives it.
 */
final class MessageFetchConsumer implements Action {

    private final NotificationRepository repository;
    private final long messageId;

    MessageFetchConsumer(NotificationRepository repository, long messageId) {
        this.repository = repository;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.attributes.put("id", MoEngageInboxHelper.formatMessageId(messageId));
        repository.analyticsLogger.trackEvent("Notification", "Moengage inbox message read", analyticsEvent, 4);
    }
}
