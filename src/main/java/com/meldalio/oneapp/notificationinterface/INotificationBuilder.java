package com.meldalio.oneapp.notificationinterface;

/**
 * Builds the notification screens for other modules.
 */
public interface INotificationBuilder {
}
