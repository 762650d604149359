/*
 * Reports a click to MoEngage for the inbox message that InboxMessageConverter stored on the
 * notification, using the repository's context. It runs when the Completable from
 * trackMessageClicked2 is subscribed.
 */
package app.resources;

import com.moengage.addon.inbox.MoEInboxHelper;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Action;

final class TrackClickCompletable implements Action {

    private final NotificationRepository repository;
    private final Notification notification;

    TrackClickCompletable(NotificationRepository repository, Notification notification) {
        this.repository = repository;
        this.notification = notification;
    }

    @Override
    public void run() {
        MoEInboxHelper.getInstance().trackMessageClicked(repository.context, notification.getMoengageMessage());
    }
}
