/*
 * Maps one notification to an Observable that records a MoEngage click for it and then logs the
 * read analytics event; the Observable completes without emitting items.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class NotificationMarkReadMapper implements Function<Notification, Observable<Notification>> {

    private final NotificationRepository repository;

    public NotificationMarkReadMapper(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Notification> apply(Notification notification) {
        return repository.trackMessageClicked2(notification).toObservable();
    }
}
