/*
 * Optionally adds MoEngage's unclicked message count to the server unread count before
 * UnreadCountConsumer applies it; without MoEngage, the server value passes through unchanged.
 */
package app.resources;

import com.moengage.addon.inbox.MoEInboxHelper;
import com.meldalio.oneapp.notification.data.entity.UnreadNotification;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class UnreadNotificationMapper implements Function<UnreadNotification, SingleSource<UnreadNotification>> {

    private final NotificationRepository repository;
    private final boolean includeMoengage;

    UnreadNotificationMapper(NotificationRepository repository, boolean includeMoengage) {
        this.repository = repository;
        this.includeMoengage = includeMoengage;
    }

    @Override
    public SingleSource<UnreadNotification> apply(UnreadNotification unreadNotification) {
        if (includeMoengage) {
            // Single.just takes the count eagerly, so the MoEngage query runs as soon as flatMap
            // calls apply, on the thread that delivers the server result, not lazily on
            // subscription.
            return Single.just(MoEInboxHelper.getInstance().getUnClickedMessagesCount(repository.context))
                    .map(new UnreadMoengageMapper(unreadNotification));
        }
        return Single.just(unreadNotification);
    }
}
