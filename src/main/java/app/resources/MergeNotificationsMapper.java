/*
 * Merges converted MoEngage notifications into the HAL list, keeping the HAL items first and
 * adding each MoEngage item the list doesn't already hold.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Function;

import java.util.List;

final class MergeNotificationsMapper implements Function<List<Notification>, List<Notification>> {

    private final List<Notification> halNotifications;

    MergeNotificationsMapper(List<Notification> halNotifications) {
        this.halNotifications = halNotifications;
    }

    @Override
    public List<Notification> apply(List<Notification> moengageNotifications) {
        // Appends the MoEngage notifications that the HAL list does not already contain
        for (Notification notification : moengageNotifications) {
            // contains uses Notification.equals and scans the list once for each MoEngage item.
            if (!halNotifications.contains(notification)) {
                // Adds to the list passed to the constructor, so the returned list is that same
                // instance and must be mutable.
                halNotifications.add(notification);
            }
        }
        return halNotifications;
    }
}
