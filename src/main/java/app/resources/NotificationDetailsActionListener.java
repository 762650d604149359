package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;

/**
 * The clicks listener for the links within the message text.
 */
public final class NotificationDetailsActionListener implements HtmlTextSpanner.LinkClickListener {

    /**
     * The instance of the current activity.
     */
    private final NotificationDetailsActivity activity;

    /**
     * Create a new click listener for the action in the given activity.
     *
     * @param activity The notification details activity.
     */
    public NotificationDetailsActionListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUrlClick(View widget, String action, String value) {
        NotificationDetailsActivity.openLink(activity, action);
    }
}
