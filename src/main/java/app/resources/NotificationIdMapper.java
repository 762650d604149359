/*
 * Extracts each notification's id; NotificationRepository uses it to build the message id lists
 * for batch delete and mark-read requests.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Function;

final class NotificationIdMapper implements Function<Notification, String> {

    static final NotificationIdMapper INSTANCE = new NotificationIdMapper();

    @Override
    public String apply(Notification notification) {
        return notification.getId();
    }
}
