/*
 * Logs one analytics event per MoEngage inbox message as it passes through InboxFetchMapper,
 * before conversion. The event records the message's title, body, subtext, id, clicked flag,
 * received time, image and expiry.
 */
package app.resources;

import com.moengage.addon.inbox.model.InboxMessage;

import io.reactivex.functions.Consumer;

final class InboxMessageConsumer implements Consumer<InboxMessage> {

    private final NotificationRepository repository;

    InboxMessageConsumer(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(InboxMessage inboxMessage) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.attributes.put("subject", MoEngageInboxHelper.getTitle(inboxMessage));
        analyticsEvent.attributes.put("content", MoEngageInboxHelper.getAlert(inboxMessage));
        analyticsEvent.attributes.put("description", MoEngageInboxHelper.getSubtext(inboxMessage));
        // formatMessageId gives the same string id that InboxMessageConverter assigns, so these
        // events can be matched to the resulting notifications.
        analyticsEvent.attributes.put("id", MoEngageInboxHelper.formatMessageId(inboxMessage.getId()));
        analyticsEvent.attributes.put("isClicked", Boolean.toString(inboxMessage.isClicked()));
        // Time values are sent as decimal strings of the longs that MoEngageInboxHelper returns,
        // since every attribute is a string.
        analyticsEvent.attributes.put("messageReceivedTime", Long.toString(MoEngageInboxHelper.getReceivedTime(inboxMessage)));
        analyticsEvent.attributes.put("imageUrl", MoEngageInboxHelper.getImageUrl(inboxMessage));
        analyticsEvent.attributes.put("inboxExpiry", Long.toString(MoEngageInboxHelper.getExpiryTime(inboxMessage)));

        repository.analyticsLogger.trackEvent("Notification", "Moengage inbox message extracted", analyticsEvent, 4);
    }
}
