/*
 * Handles the dismiss action of the in-flight notification. onReceive first injects the steering
 * object, then tells it to dismiss, and only then cancels the notification posted by
 * NotificationWorker.
 */
package com.meldalio.oneapp.inflight.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import app.resources.ComponentContainer;
import app.resources.InFlightView;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.oneapp.inflight.workmanager.NotificationWorker;

/**
 * The in-flight notification's dismiss action: it closes the notification and the in-flight state.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_DISMISS = "com.meldalio.oneapp.inflight.DISMISS";

    /**
     * Null until the injection at the start of onReceive fills it.
     */
    public InFlightView mInFlightSteering;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        mInFlightSteering.dismiss();
        // Cancels by NotificationWorker.NOTIFICATION_ID, so it removes only a notification posted
        // under that same id.
        NotificationManagerCompat.from(context).cancel(NotificationWorker.NOTIFICATION_ID);
    }
}
