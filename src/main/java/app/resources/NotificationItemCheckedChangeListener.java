/*
 * Bound to one list item. Every check change, whatever isChecked is, calls onNotificationClicked
 * with that item on the presenter reached through contentHolder.this$0.mPresenter, so a toggle
 * acts like a tap.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  private final BaseItem notification;

  public NotificationItemCheckedChangeListener(NotificationsListFragment.ContentHolder contentHolder, BaseItem notification) {
    this.contentHolder = contentHolder;
    this.notification = notification;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.contentHolder.this$0.mPresenter.onNotificationClicked(this.notification);
  }
}
