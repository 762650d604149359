/*
 * Publishes a loaded Ticket to the ticket stream under the requested notification id, on the main
 * thread, replacing the loading state that loadNotification set before subscribing.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.Ticket;

import io.reactivex.functions.Consumer;

final class LoadSuccessConsumer implements Consumer<Ticket> {

    private final NotificationRepository repository;
    private final String notificationId;

    LoadSuccessConsumer(NotificationRepository repository, String notificationId) {
        this.repository = repository;
        this.notificationId = notificationId;
    }

    @Override
    public void accept(Ticket ticket) {
        repository.streams.setTicket(StreamData.just(notificationId, ticket));
    }
}
