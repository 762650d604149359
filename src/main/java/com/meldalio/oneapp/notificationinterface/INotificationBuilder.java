package com.meldalio.oneapp.notificationinterface;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the notification screens for other modules.
 */
public interface INotificationBuilder {

    /**
     * The notifications inbox.
     */
    Intent createNotificationsIntent(Context context);
}
