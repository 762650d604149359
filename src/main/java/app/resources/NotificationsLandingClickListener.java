package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;

/**
 * The click listener that opens the notifications of the landing activity.
 */
public final class NotificationsLandingClickListener implements View.OnClickListener {

    /**
     * The instance of the current activity.
     */
    private final NotificationsLandingActivity activity;

    /**
     * Create a new landing page click listener for the provided activity.
     *
     * @param activity The current notifications landing page.
     */
    public NotificationsLandingClickListener(NotificationsLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotificationsLandingActivity.openNotifications(activity);
    }
}
