/*
 * Forwards every tap to the static NotificationsListFragment.onViewClicked with the fragment
 * captured at construction, and ignores the clicked view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationsListFragmentClickListener implements View.OnClickListener {

  private final NotificationsListFragment fragment;

  public NotificationsListFragmentClickListener(NotificationsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    NotificationsListFragment.onViewClicked(this.fragment);
  }
}
