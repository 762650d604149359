package com.meldalio.oneapp.notificationinterface.data;

/**
 * Which notifications a list shows: all of them, or those of one kind.
 */
public enum NotificationFilter {
    ALL,
    TICKETS,
    ORDERS,
    ADDON_REQUESTS,
    MOENGAGE
}
