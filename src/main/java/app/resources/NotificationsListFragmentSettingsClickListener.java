/*
 * Forwards every tap to the static NotificationsListFragment.onSettingsClicked with the fragment
 * captured at construction, and ignores the clicked view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationsListFragmentSettingsClickListener implements View.OnClickListener {

  private final NotificationsListFragment fragment;

  public NotificationsListFragmentSettingsClickListener(NotificationsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    NotificationsListFragment.onSettingsClicked(this.fragment);
  }
}
