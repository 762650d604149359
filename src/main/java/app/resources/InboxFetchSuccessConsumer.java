/*
 * Publishes the fetched notification list, which may include merged MoEngage messages, to the
 * notifications stream on the main thread, ending the loading state that fetchInboxMessages
 * emitted.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Consumer;

import java.util.List;

final class InboxFetchSuccessConsumer implements Consumer<List<Notification>> {

    private final NotificationRepository repository;

    InboxFetchSuccessConsumer(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(List<Notification> notifications) {
        // When MoEngage is included, this is the same HAL list instance that
        // MergeNotificationsMapper appended to.
        repository.streams.setNotifications(StreamData.just(notifications));
    }
}
