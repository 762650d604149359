/*
 * Stand-in for the MoEngage SDK's internal class PushConfig, written from its callers in
 * src/main/java (SdkConfig, FcmController, NotificationBuilder, NotificationPayload): a plain holder
 * of the push settings they read, at the SDK's default configuration: FCM token registration
 * enabled, no sender id, token retries 20 s apart, no icons or colour set, one notification at a time.
 */
package app.resources;

public class PushConfig {

    public FcmConfig fcmConfig = new FcmConfig();

    public NotificationConfig notification = new NotificationConfig();

    public Settings settings = new Settings();

    /** Seconds between push-token registration retries. */
    public int retryInterval = 20;

    public static class FcmConfig {
        public boolean isEnabled = true;
        public String senderId = null;
    }

    /** Resource ids of the notification icons and colour; -1 means not set. */
    public static class NotificationConfig {
        public int appIcon = -1;
        public int smallIcon = -1;
        public boolean largeIconEnabled = false;
        public int color = -1;
    }

    public static class Settings {
        public boolean multipleNotificationsEnabled = false;
    }
}
