/*
 * Publishes an inbox fetch failure to the notifications stream, replacing the loading state set by
 * fetchInboxMessages; no id is attached because the stream holds the whole list.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class InboxFetchErrorConsumer implements Consumer<Throwable> {

    private final NotificationRepository repository;

    InboxFetchErrorConsumer(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(Throwable throwable) {
        repository.streams.setNotifications(StreamData.error(throwable));
    }
}
