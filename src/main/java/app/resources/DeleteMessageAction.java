/*
 * When run, deletes the notification's matching entry from the MoEngage inbox;
 * NotificationDeleteMapper runs it before DeleteTrackAction logs the deletion.
 */
package app.resources;

import android.content.Context;

import com.moengage.addon.inbox.InboxManager;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.functions.Action;

final class DeleteMessageAction implements Action {

    private final NotificationRepository repository;
    private final Notification notification;

    DeleteMessageAction(NotificationRepository repository, Notification notification) {
        this.repository = repository;
        this.notification = notification;
    }

    @Override
    public void run() {
        InboxManager.InboxAdapter inboxAdapter = InboxManager.getInstance().getInboxAdapter();
        Context context = repository.context;
        // The stored id is a string, so parseMessageId turns it back into the numeric id that
        // deleteItem takes.
        inboxAdapter.deleteItem(context, MoEngageInboxHelper.parseMessageId(notification.getId()));
    }
}
