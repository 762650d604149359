package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.Notification;

/**
 * The click listener for clicks on notification actions.
 */
public final class NotificationActionClickListener implements View.OnClickListener {

    /**
     * The instance of the current activity.
     */
    private final NotificationDetailsActivity activity;

    /**
     * The action.
     */
    private final Action action;

    /**
     * The notification.
     */
    private final Notification notification;

    /**
     * Create a new click listener for the action in the given activity.
     *
     * @param activity     The notification details activity.
     * @param action       The current action.
     * @param notification The current notification.
     */
    public NotificationActionClickListener(NotificationDetailsActivity activity, Action action, Notification notification) {
        this.activity = activity;
        this.action = action;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        NotificationDetailsActivity.handleAction(activity, action, notification);
    }
}
