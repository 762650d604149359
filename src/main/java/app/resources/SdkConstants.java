/*
 * Shared SDK constants: event action names for in-app messages and cards, keys, a tag, the default
 * card date pattern, -1 as an invalid marker, and an hour in milliseconds (60 × 60 × 1000 =
 * 3,600,000, which fits in int before widening to long). The fields are public static but not
 * final, so any code can reassign them and later readers see the new value.
 */
package app.resources;

public final class SdkConstants {

    public static String widgetIdKey = "widget_id";

    public static String encryptionFailedMessage = "Encryption failed!";

    public static String inAppTag = "moe_inapp";

    public static String appRatedAction = "MOE_APP_RATED";

    public static boolean featureEnabled = true;

    public static String cardImpressionAction = "MOE_CARD_IMPRESSION";

    public static String inAppClickedAction = "MOE_IN_APP_CLICKED";

    public static String appLabel = "App";

    public static String inAppShownAction = "MOE_IN_APP_SHOWN";

    public static String inAppAutoDismissAction = "MOE_IN_APP_AUTO_DISMISS";

    public static String cardDeliveredAction = "MOE_CARD_DELIVERED";

    public static String cardClickedAction = "MOE_CARD_CLICKED";

    public static String inAppDismissedAction = "MOE_IN_APP_DISMISSED";

    public static String sdkName = "MoE";

    public static String cardInboxClickedAction = "MOE_CARD_INBOX_CLICKED";

    /**
     * Miscellaneous constants used in SDK
     */
    public static int invalidValue = -1;

    public static String inAppCidKey = "moe_inapp_cid";

    /**
     * SdkConfig reads this when it builds its CardConfig, so a later change only affects configs
     * constructed afterwards.
     */
    public static String dateFormatPattern = "MMM dd, hh:mm a";

    /**
     * Time value constants (Time corresponds to milli second)
     */
    public static long oneHourMillis = 60 * 60 * 1000;

    public static String cardDismissedAction = "MOE_CARD_DISMISSED";
}
