/*
 * Handles the list's delete-all control. A tap calls onDeleteAllClicked on the presenter reached
 * through contentHolder.this$0.mPresenter, and the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationsListDeleteAllClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  public NotificationsListDeleteAllClickListener(NotificationsListFragment.ContentHolder contentHolder) {
    this.contentHolder = contentHolder;
  }

  @Override
  public final void onClick(View view) {
    this.contentHolder.this$0.mPresenter.onDeleteAllClicked();
  }
}
