package app.resources;

import com.moengage.addon.inbox.MoEInboxHelper;
import com.moengage.addon.inbox.model.InboxMessage;

import java.util.concurrent.Callable;

/**
 * Finds the MoEngage inbox message of the id in the inbox's local store and records it there as
 * clicked. A message no longer stored is left alone.
 */
final class MessageFetchCallable implements Callable<InboxMessage> {

    private final NotificationRepository repository;
    private final long messageId;

    MessageFetchCallable(NotificationRepository repository, long messageId) {
        this.repository = repository;
        this.messageId = messageId;
    }

    @Override
    public InboxMessage call() {
        for (InboxMessage message : MoEInboxHelper.getInstance().fetchAllMessages(repository.context)) {
            if (message.getId() == messageId) {
                MoEInboxHelper.getInstance().trackMessageClicked(repository.context, message);
                return message;
            }
        }
        return null;
    }
}
