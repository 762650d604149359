/*
 * Bound to one list item. A tap calls onNotificationSelected with that item on the presenter
 * reached through contentHolder.this$0.mPresenter, and the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationItemSelectClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  private final BaseItem notification;

  public NotificationItemSelectClickListener(NotificationsListFragment.ContentHolder contentHolder, BaseItem notification) {
    this.contentHolder = contentHolder;
    this.notification = notification;
  }

  @Override
  public final void onClick(View view) {
    this.contentHolder.this$0.mPresenter.onNotificationSelected(this.notification);
  }
}
