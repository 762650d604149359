/*
 * Publishes a failed notification-details load to the shared stream, tagged with the notification
 * id so observers can match the error to their request.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class DetailsErrorConsumer implements Consumer<Throwable> {

    private final NotificationRepository repository;
    private final String notificationId;

    DetailsErrorConsumer(NotificationRepository repository, String notificationId) {
        this.repository = repository;
        this.notificationId = notificationId;
    }

    @Override
    public void accept(Throwable throwable) {
        // Replaces the loading state that loadNotificationDetails set.
        repository.streams.setNotificationDetails(StreamData.error(notificationId, throwable));
    }
}
