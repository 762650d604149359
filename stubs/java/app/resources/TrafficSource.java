/*
 * Stand-in for the MoEngage SDK's traffic source of a session, which LogNotificationClickTask hands
 * on. NotificationClickParser reads none here.
 */
package app.resources;

public final class TrafficSource {
}
