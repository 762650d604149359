package app.resources;

/**
 * Fields are final and set once in the constructor. No argument is checked for null.
 */
final public class RichTextContent {

    /**
     * Title of the notification.
     */
    public final String title;

    /**
     * Message shown in the notification.
     */
    public final String message;

    /**
     * summary text for the notification.
     */
    public final String summary;

    /**
     * Creates an instance of RichTextContent.
     *
     * @param title   Title of the notification.
     * @param message Message shown in the notification.
     * @param summary summary text for the notification.
     */
    public RichTextContent(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }

    @Override
    public final String toString() {
        // Nested inside the payload's text. Strings are quoted without escaping, so a null prints
        // as "null".
        return "{\n" +
                "\"title\": \""+title+"\" ,\n" +
                " \"message\": \""+message+"\" ,\n" +
                " \"summary\": \"" +summary+"\" ,\n}";
    }
}
