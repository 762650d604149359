package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer implements Consumer<Throwable> {

    private final NotificationRepository repository;
    private final String notificationId;

    LoadErrorConsumer(NotificationRepository repository, String notificationId) {
        this.repository = repository;
        this.notificationId = notificationId;
    }

    @Override
    public void accept(Throwable throwable) {
        // The error is tagged with the same id as the loading state, on the ticket stream.
        repository.streams.setTicket(StreamData.error(notificationId, throwable));
    }
}
