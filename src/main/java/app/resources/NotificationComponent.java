/*
 * Declares one inject method for each notification screen type. Each method fills in that screen's
 * injected fields, and it must be called before the screen uses them.
 */
package app.resources;

import com.meldalio.oneapp.notification.components.moenotificationdetails.MoeNotificationDetailsActivity;
import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;
import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

/**
 * Sets the fields of the notification screens.
 */
public interface NotificationComponent {
    void inject(NotificationsLandingActivity activity);

    void inject(NotificationsListFragment fragment);

    void inject(NotificationDetailsActivity activity);

    void inject(MoeNotificationDetailsActivity activity);
}
