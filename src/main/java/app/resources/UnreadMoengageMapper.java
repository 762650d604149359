/*
 * Adds the MoEngage unclicked count to the server unread count and returns a new
 * UnreadNotification; for example, server 4 plus MoEngage 2 gives 6.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.UnreadNotification;

import io.reactivex.functions.Function;

final class UnreadMoengageMapper implements Function<Integer, UnreadNotification> {

    private final UnreadNotification unreadNotification;

    UnreadMoengageMapper(UnreadNotification unreadNotification) {
        this.unreadNotification = unreadNotification;
    }

    @Override
    public UnreadNotification apply(Integer moengageCount) {
        ErrorLogger.log("UnRead notifications count : " + unreadNotification.unreadNotificationCount);
        // Unboxing moengageCount throws if it is null.
        return new UnreadNotification(moengageCount + unreadNotification.unreadNotificationCount);
    }
}
