package app.resources;

import android.os.Bundle;

import java.util.List;

/**
 * Holds the different components of a notification payload.
 */
final public class NotificationPayload {

    /**
     * Type of notification.
     */
    public String notificationType;


    /**
     * Title and message that has to be shown in the notification.
     */
    public RichTextContent text;

    /**
     * Image url of the notification.
     */
    public String imageUrl;

    /**
     * Denotes the channel id for notification.
     */
    public String channelId;

    /**
     * Default action of the notification.
     */
    public String defaultAction;

    /**
     * Expiry time for the message.
     */
    public long inboxExpiry;

    /**
     * Campaign id for the notification.
     */
    public String campaignId;

    /**
     * List of model classes that represent the buttons to be shown in the notification.
     */
    public List<ActionButton> actionButtons;

    /**
     * Denotes if debug logging is enabled.
     */
    public boolean enableDebugLogs;

    /**
     * Payload as received.
     */
    public Bundle payload;

    /**
     * Time after which the notification will be auto dismissed.
     */
    public long autoDismissTime = -1;

    /**
     * Determines if the notification should be dismissed on click.
     */
    public boolean shouldDismissOnClick = true;

    /**
     * Denotes if the message should be pushed to inbox.
     */
    public boolean pushToInbox;

    /**
     * Denotes if inbox should be ignored.
     */
    public boolean shouldIgnoreInbox;

    /**
     * String denoting campaign tag.
     */
    public String campaignTag = "general";


    /**
     * Denotes if the notification is a rich push.
     */
    public boolean isRichPush;

    /**
     * Whether the texts are HTML.
     */
    public boolean htmlFormatted;

    /**
     * Specifies if the notification is persistent.
     */
    public boolean isPersistent;

    /**
     * No initializer, so false until set from outside.
     */
    public boolean isSilentPush;

    /**
     * Boolean value denoting if multiple notifications should be shown in the notification tray.
     */
    public boolean shouldShowMultipleNotification = SdkConfig.getInstance().pushConfig.settings.multipleNotificationsEnabled;

    /**
     * Large icon image url that should be shown in the notification tray.
     */
    public String largeIconUrl;

    /**
     * Notification sound.
     */
    public String sound;

    /**
     * Creates an instance of {@link NotificationPayload}.
     */
    public NotificationPayload(Bundle payload) {
        // Keeps the given bundle itself, so later changes to it show through payload. Every other
        // field keeps its initializer until set from outside: autoDismissTime is -1,
        // shouldDismissOnClick is true and campaignTag is "general".
        // shouldShowMultipleNotification is read from the shared config when this instance is
        // created, so later config changes do not reach it.
        this.payload = payload;
    }


    @Override
    public final String toString() {
        // Nested values use their own toString. text becomes a RichTextContent block,
        // actionButtons a bracketed list of ActionButton blocks, and payload the bundle's text.
        // Strings are quoted without escaping, so a null field prints as "null" in quotes.
        return "{\n" +
                "\"notificationType\": \"" + notificationType + "\" ,\n" +
                " \"text\": " + text + ",\n" +
                " \"imageUrl\": \"" + imageUrl + "\" ,\n" +
                " \"channelId\": \"" + channelId + "\" ,\n" +
                " \"defaultAction\": \"" + defaultAction + "\" ,\n" +
                " \"inboxExpiry\": " + inboxExpiry + ",\n" +
                " \"campaignId\": \"" + campaignId + "\" ,\n" +
                " \"actionButtonList\": " + actionButtons + ",\n" +
                " \"enableDebugLogs\": " + enableDebugLogs + ",\n" +
                " \"payload\": " + payload + ",\n" +
                " \"autoDismissTime\": " + autoDismissTime + ",\n" +
                " \"shouldDismissOnClick\": " + shouldDismissOnClick + ",\n" +
                " \"pushToInbox\": " + pushToInbox + ",\n" +
                " \"shouldIgnoreInbox\": " + shouldIgnoreInbox + ",\n" +
                " \"campaignTag\": \"" + campaignTag + "\" ,\n" +
                " \"isRichPush\": " + isRichPush + ",\n" +
                " \"isPersistent\": " + isPersistent + ",\n" +
                " \"shouldShowMultipleNotification\": " + shouldShowMultipleNotification + ",\n" +
                " \"largeIconUrl\": \"" + largeIconUrl + "\" ,\n" +
                " \"sound\": \"" + sound + "\" ,\n}";
    }
}
