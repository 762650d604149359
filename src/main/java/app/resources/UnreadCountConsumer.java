/*
 * Applies a fetched unread count: if it differs from the stored count, it invalidates the cached
 * messages group and stores the new value, and in every case it then publishes the count.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.UnreadNotification;

import io.reactivex.functions.Consumer;

final class UnreadCountConsumer implements Consumer<UnreadNotification> {

    private final NotificationRepository repository;

    UnreadCountConsumer(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(UnreadNotification unreadNotification) {
        if (repository.unreadCountStore.getUnreadCount() != unreadNotification.unreadNotificationCount) {
            // For example, a stored 3 and a fetched 5 invalidates "messages" and stores 5, while a
            // fetched 3 only republishes 3.
            repository.cacheManager.invalidateGroup("messages");
            repository.unreadCountStore.setUnreadCount(unreadNotification.unreadNotificationCount);
        }
        repository.streams.setUnreadCount(StreamData.just(unreadNotification.unreadNotificationCount));
    }
}
