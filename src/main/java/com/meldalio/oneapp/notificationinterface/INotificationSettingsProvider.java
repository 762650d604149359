package com.meldalio.oneapp.notificationinterface;

/**
 * Gives access to the notification settings of the CMS configuration.
 */
public interface INotificationSettingsProvider {
}
