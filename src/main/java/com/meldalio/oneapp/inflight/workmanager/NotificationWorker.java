/*
 * A WorkManager job that calls showContent on the InFlightView, makes sure the notification
 * channel exists and posts one notification. That notification opens the landing when tapped and
 * has a dismiss action that sends a broadcast. WorkManager constructs the worker with only a
 * context and parameters, so doWork fetches Dependencies from the in-flight component.
 */
package com.meldalio.oneapp.inflight.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.resources.ComponentContainer;
import app.resources.InFlightView;
import com.meldalio.oneapp.inflight.components.NotificationReceiver;
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;

/**
 * Offers the on-board Wi-Fi in a notification: tapping it opens the in-flight landing, its dismiss
 * action goes to NotificationReceiver.
 */
public class NotificationWorker extends Worker {
    /**
     * Fixed id: each run replaces the earlier in-flight notification instead of adding another
     * one.
     */
    public static final int NOTIFICATION_ID = 4711;
    private static final String CHANNEL_ID = "inflight";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Dependencies dependencies = ((InFlightComponent) ComponentContainer.get()).getNotificationWorkerDependencies();
        dependencies.inFlightView.showContent();
        // Channels exist from Android 8.0 on; creating a channel whose id already exists only
        // updates its name, so repeating this on every run keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.inflight_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE keeps the receiving side from changing the intents, and Android 12 and
        // later require a mutability flag; FLAG_UPDATE_CURRENT keeps a matching existing
        // PendingIntent but replaces its extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, InFlightLandingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
        PendingIntent dismiss = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificationReceiver.class).setAction(NotificationReceiver.ACTION_DISMISS), flags);
        // Auto cancel removes the notification when it is tapped; the dismiss action, with icon 0
        // for none, only sends the broadcast.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle(context.getString(R.string.inflight_title))
                .setContentText(context.getString(R.string.inflight_notification_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .addAction(0, context.getString(R.string.inflight_dismiss), dismiss)
                .build());
        // Always success, so WorkManager does not retry this run.
        return Result.success();
    }

    /**
     * What the worker takes from the application's component.
     */
    public static class Dependencies {
        /**
         * Package-private, read only by the worker.
         */
        final InFlightView inFlightView;

        public Dependencies(InFlightView inFlightView) {
            this.inFlightView = inFlightView;
        }
    }
}
