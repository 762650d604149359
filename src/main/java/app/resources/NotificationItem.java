/*
 * Wraps one notifications-list row's view model so the list can show it.
 */
package app.resources;

import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;

/**
 * One row of the notifications list.
 */
public class NotificationItem extends BaseItem<NotificationListItemView.Model> {

    public NotificationItem(NotificationListItemView.Model model) {
        super(model, true);
    }
}
