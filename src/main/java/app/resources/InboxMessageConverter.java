/*
 * Converts one MoEngage inbox message into the app's Notification entity so it can be merged with
 * the HAL notifications. It marks the result as a MoEngage notification and keeps the original
 * message for later click tracking.
 */
package app.resources;

import com.moengage.addon.inbox.model.InboxMessage;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Function;

import java.util.Date;

import org.json.JSONException;

final class InboxMessageConverter implements Function<InboxMessage, Notification> {

    static final InboxMessageConverter INSTANCE = new InboxMessageConverter();

    @Override
    public Notification apply(InboxMessage inboxMessage) throws JSONException {
        // toString(2) pretty-prints the payload JSON with a two-space indent and may throw
        // JSONException, which the chain turns into an error that MergeNotificationsResume
        // catches.
        ErrorLogger.logFormatted("Notification - After filter inbox Message : %s", inboxMessage.getPayload().toString(2));
        return new Notification().setSubject(MoEngageInboxHelper.getTitle(inboxMessage))
                                 .setContent(MoEngageInboxHelper.getAlert(inboxMessage))
                                 .setType(Notification.Type.NOTIFICATION)
                                 .setSubType(Notification.SubType.MOENGAGE)
                                 .setId(MoEngageInboxHelper.formatMessageId(inboxMessage.getId()))
                                 .setMoengageMessage(inboxMessage)
                                 .setStatus(inboxMessage.isClicked() ? Notification.Status.READ : Notification.Status.COMPLETE)
                                 .setSendTimeComplete(DateFormatter.format(new Date(MoEngageInboxHelper.getReceivedTime(inboxMessage))))
                                 .setImageUrl(MoEngageInboxHelper.getImageUrl(inboxMessage));
    }
}
