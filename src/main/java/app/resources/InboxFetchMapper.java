/*
 * Extends the server's HAL notification list with MoEngage inbox messages when asked, and
 * otherwise passes the list through unchanged. The MoEngage branch reads all inbox messages, logs
 * an analytics event for each one, converts each to a Notification and merges the result into the
 * HAL list. If any step in that chain fails, it falls back to the HAL list alone.
 */
package app.resources;

import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

final class InboxFetchMapper implements Function<List<Notification>, SingleSource<List<Notification>>> {

    private final NotificationRepository repository;
    private final boolean includeMoengage;

    InboxFetchMapper(NotificationRepository repository, boolean includeMoengage) {
        this.repository = repository;
        this.includeMoengage = includeMoengage;
    }

    @Override
    public SingleSource<List<Notification>> apply(List<Notification> halNotifications) {
        ErrorLogger.log("Notification - HAL notifications : " + halNotifications.size());
        if (includeMoengage) {
            ErrorLogger.log("Notification - Including Moengage inbox");
            // fromCallable defers the inbox read until flatMap subscribes to the returned Single,
            // not when apply builds it.
            return Observable.fromCallable(new InboxMessagesCallable(repository))
                    .flatMap(IterableSourceMapper.INSTANCE)
                    .doOnNext(new InboxMessageConsumer(repository))
                    .map(InboxMessageConverter.INSTANCE)
                    .map(NotificationLogMapper.INSTANCE)
                    .toList()
                    .map(new MergeNotificationsMapper(halNotifications))
                    .onErrorReturn(new MergeNotificationsResume(halNotifications));
        }
        return Single.just(halNotifications);
    }
}
