package app;

import android.view.View;

import com.meldalio.oneapp.setting.components.notificationpushrejection.NotificationPushRejectionActivity;

/**
 * The continue button of the push rejection screen: runs the screen's continue action and closes
 * the screen.
 */
public class ContinueButtonListener implements View.OnClickListener {
    private final NotificationPushRejectionActivity activity;

    public ContinueButtonListener(NotificationPushRejectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NotificationPushRejectionActivity.onContinueAction();
        activity.finish();
    }
}
