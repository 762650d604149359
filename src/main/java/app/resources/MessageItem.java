package app.resources;

/**
 * A row of the profile's list that shows a message.
 */
public final class MessageItem extends BaseItem<String> {
    public MessageItem(String message) {
        super(message);
    }
}
