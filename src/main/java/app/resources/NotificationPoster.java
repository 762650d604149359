/*
 * Posts a notification for a push. It makes sure the channel exists on Android O and later, picks
 * what a tap opens, builds the notification and posts it under the caller's id. The id is also the
 * PendingIntent request code. Posting again with the same id replaces the shown notification, and
 * FLAG_UPDATE_CURRENT refreshes its intent's extras.
 */
package app.resources;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the notifications of incoming pushes. Tapping one opens the given intent, or the app's
 * launch screen when there is none.
 */
final class NotificationPoster {

    private NotificationPoster() {
    }

    static void post(Context context, String channelId, int channelNameRes, int id, String title, String text,
                     Intent contentIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The check runs first so an existing channel is left as it is. If the manager is
            // null, the channel step is skipped.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getString(channelNameRes), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // With no launch intent at all, the notification can't be tapped, as the check below
        // shows.
        Intent intent = contentIntent != null ? contentIntent
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
        if (intent != null) {
            // FLAG_IMMUTABLE exists only from API 23. Newer Android versions require the
            // mutability to be set explicitly.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
        }
        // notify can throw SecurityException, for example when notification permission is missing.
        // The exception is logged so that push handling still returns normally.
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            Logger3.log(e, "Notification not posted");
        }
    }
}
