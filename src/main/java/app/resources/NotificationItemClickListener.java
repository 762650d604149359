/*
 * Bound to one list item. A tap passes the item captured at construction to onNotificationClicked
 * on the presenter reached through contentHolder.this$0.mPresenter, and the view argument is
 * unused.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationItemClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  private final BaseItem notification;

  public NotificationItemClickListener(NotificationsListFragment.ContentHolder contentHolder, BaseItem notification) {
    this.contentHolder = contentHolder;
    this.notification = notification;
  }

  @Override
  public final void onClick(View view) {
    this.contentHolder.this$0.mPresenter.onNotificationClicked(this.notification);
  }
}
