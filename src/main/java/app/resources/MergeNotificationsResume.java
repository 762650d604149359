/*
 * Recovers InboxFetchMapper's MoEngage chain from an error by logging it and returning the
 * untouched HAL notifications, so a MoEngage failure still yields the HAL list.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Function;

import java.util.List;

final class MergeNotificationsResume implements Function<Throwable, List<Notification>> {

    private final List<Notification> halNotifications;

    MergeNotificationsResume(List<Notification> halNotifications) {
        this.halNotifications = halNotifications;
    }

    @Override
    public List<Notification> apply(Throwable throwable) {
        // Falls back to the HAL notifications alone
        ErrorLogger.logError(throwable);
        return halNotifications;
    }
}
