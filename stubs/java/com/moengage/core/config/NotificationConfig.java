/*
 * Stand-in for the MoEngage SDK's class NotificationConfig, written from the callers in
 * src/main/java: it holds the notification colour resource.
 */
package com.moengage.core.config;

public class NotificationConfig {

    private int notificationColor = -1;

    public int getNotificationColor() {
        return notificationColor;
    }

    public void setNotificationColor(int notificationColor) {
        this.notificationColor = notificationColor;
    }
}
