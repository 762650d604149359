/*
 * Bound to one list item. A tap hands the captured item to onNotificationClicked on the presenter
 * reached through contentHolder.this$0.mPresenter, and ignores the view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationItemOpenClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  private final BaseItem notification;

  public NotificationItemOpenClickListener(NotificationsListFragment.ContentHolder contentHolder, BaseItem notification) {
    this.contentHolder = contentHolder;
    this.notification = notification;
  }

  @Override
  public final void onClick(View view) {
    this.contentHolder.this$0.mPresenter.onNotificationClicked(this.notification);
  }
}
