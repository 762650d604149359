package com.meldalio.oneapp.notification.data.entity;

/**
 * The number of unread messages of the user; the MoEngage inbox's unclicked messages may be added
 * to the server's count.
 */
public class UnreadNotification {

    public int unreadNotificationCount;

    public UnreadNotification(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }
}
