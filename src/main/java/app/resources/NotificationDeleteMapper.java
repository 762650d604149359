/*
 * Maps one notification to an Observable that deletes it from the MoEngage inbox and logs the
 * deletion event only after that deletion succeeds. The Observable emits no items, only completion
 * or an error, so a flatMap that uses it passes nothing downstream.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class NotificationDeleteMapper implements Function<Notification, Observable<Notification>> {

    private final NotificationRepository repository;

    public NotificationDeleteMapper(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Notification> apply(Notification notification) {
        return Completable.fromAction(new DeleteMessageAction(repository, notification))
                .doOnComplete(new DeleteTrackAction(repository, notification))
                .toObservable();
    }
}
