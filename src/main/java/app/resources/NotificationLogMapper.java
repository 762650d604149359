/*
 * Pass-through step that logs each converted MoEngage notification and returns the same instance
 * unchanged, so it only adds a debug trace to the chain.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Function;

final class NotificationLogMapper implements Function<Notification, Notification> {

    static final NotificationLogMapper INSTANCE = new NotificationLogMapper();

    @Override
    public Notification apply(Notification notification) {
        ErrorLogger.log("Notification - Moegngae Notification : %s", notification.toString());
        return notification;
    }
}
