/*
 * When run, deletes one item from the MoEngage inbox by its numeric message id, using the
 * repository's Android context.
 */
package app.resources;

import com.moengage.addon.inbox.InboxManager;

import io.reactivex.functions.Action;

public final class DeleteByIdAction implements Action {

    private final NotificationRepository repository;
    private final long messageId;

    public DeleteByIdAction(NotificationRepository repository, long messageId) {
        this.repository = repository;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        // Runs synchronously on whichever thread subscribes, so the caller's scheduler decides
        // where the deletion happens.
        InboxManager.getInstance().getInboxAdapter().deleteItem(repository.context, messageId);
    }
}
