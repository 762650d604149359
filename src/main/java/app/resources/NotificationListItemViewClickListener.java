/*
 * Bound to one NotificationItem. A tap takes the item's data and passes it, as a
 * NotificationListItemView.Model, to onItemClicked on the presenter reached through
 * contentHolder.this$0.mPresenter.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;

public final class NotificationListItemViewClickListener implements View.OnClickListener {

  private final NotificationsListFragment.ContentHolder contentHolder;

  private final NotificationItem item;

  public NotificationListItemViewClickListener(NotificationsListFragment.ContentHolder contentHolder, NotificationItem item) {
    this.contentHolder = contentHolder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    BaseItem notification = this.item;
    // The cast throws ClassCastException if getData returns a non-null object of any other type,
    // so the item must carry a Model.
    this.contentHolder.this$0.mPresenter.onItemClicked((NotificationListItemView.Model) notification.getData());
  }
}
