/*
 * Holds the string resource ids that the notification screens use, as constants in a nested
 * holder. Neither the outer class nor the holder can be instantiated.
 */
package app.resources;

/**
 * The texts of the notification screens.
 */
public final class NotificationTexts {

    private NotificationTexts() {
    }

    public static final class Ids {
        public static final int defaultInboxSubtitle = R.string.notifications_default_inbox_subtitle;
        public static final int otherInboxSubtitle = R.string.notifications_other_inbox_subtitle;
        public static final int confirmationTitle = R.string.notifications_confirmation_title;
        public static final int confirmationPositive = R.string.notifications_confirmation_positive;
        public static final int confirmationNegative = R.string.notifications_confirmation_negative;

        private Ids() {
        }
    }
}
