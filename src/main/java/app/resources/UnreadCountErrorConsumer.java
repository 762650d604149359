/*
 * Publishes an unread count fetch failure on the unread count stream and leaves the stored count
 * and the cache unchanged.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class UnreadCountErrorConsumer implements Consumer<Throwable> {

    private final NotificationRepository repository;

    UnreadCountErrorConsumer(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(Throwable throwable) {
        repository.streams.setUnreadCount(StreamData.error(throwable));
    }
}
