package com.meldalio.oneapp.notificationinterface;

/**
 * Notification model streams for other modules.
 */
public interface INotificationModelStream {
}
