/*
 * Forwards every tap to the static NotificationsLandingActivity.onHeaderClicked with the activity
 * it was built with, and ignores the clicked view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;

public final class LandingActivityClickListener implements View.OnClickListener {

  private final NotificationsLandingActivity activity;

  public LandingActivityClickListener(NotificationsLandingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    NotificationsLandingActivity.onHeaderClicked(this.activity);
  }
}
