/*
 * Publishes a loaded notification to the details stream, paired with the requested id, completing
 * the loading state that loadNotificationDetails emitted before subscribing.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Consumer;

final class DetailsSuccessConsumer implements Consumer<Notification> {

    private final NotificationRepository repository;
    private final String notificationId;

    DetailsSuccessConsumer(NotificationRepository repository, String notificationId) {
        this.repository = repository;
        this.notificationId = notificationId;
    }

    @Override
    public void accept(Notification notification) {
        // Runs on an io thread, because loadNotificationDetails observes on Schedulers.io().
        repository.streams.setNotificationDetails(StreamData.just(notificationId, notification));
    }
}
