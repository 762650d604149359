/*
 * Bound to one list item. A tap passes that item to onNotificationClicked on the presenter reached
 * through contentHolder.this$0.mPresenter, and the clicked view is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationItemDetailClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  private final BaseItem notification;

  public NotificationItemDetailClickListener(NotificationsListFragment.ContentHolder contentHolder, BaseItem notification) {
    this.contentHolder = contentHolder;
    this.notification = notification;
  }

  @Override
  public final void onClick(View view) {
    this.contentHolder.this$0.mPresenter.onNotificationClicked(this.notification);
  }
}
