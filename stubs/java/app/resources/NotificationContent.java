/*
 * Stand-in for the MoEngage SDK's texts of a notification, written from its caller in src/main/java
 * (NotificationBuilder): the title, message and summary, plain or parsed from HTML.
 */
package app.resources;

public final class NotificationContent {
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence summary;

    public NotificationContent(CharSequence title, CharSequence message, CharSequence summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }
}
