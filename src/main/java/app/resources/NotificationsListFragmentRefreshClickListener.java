/*
 * Forwards every tap to the static NotificationsListFragment.onRefreshClicked with the fragment
 * captured at construction, and ignores the clicked view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationsListFragmentRefreshClickListener implements View.OnClickListener {

  private final NotificationsListFragment fragment;

  public NotificationsListFragmentRefreshClickListener(NotificationsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    NotificationsListFragment.onRefreshClicked(this.fragment);
  }
}
