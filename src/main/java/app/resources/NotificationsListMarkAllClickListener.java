/*
 * Handles the list's mark-all control. A tap calls onMarkAllClicked on the presenter reached
 * through contentHolder.this$0.mPresenter, and the view argument is unused.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationsListMarkAllClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  public NotificationsListMarkAllClickListener(NotificationsListFragment.ContentHolder contentHolder) {
    this.contentHolder = contentHolder;
  }

  @Override
  public final void onClick(View view) {
    this.contentHolder.this$0.mPresenter.onMarkAllClicked();
  }
}
