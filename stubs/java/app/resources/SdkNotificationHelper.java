/*
 * Stand-in for the MoEngage SDK's internal class SdkNotificationHelper, written from its caller
 * TokenHandler2, which only creates one while it handles a push token.
 */
package app.resources;

public class SdkNotificationHelper {
}
