/*
 * Reads every message from the MoEngage inbox for the repository's context; this is the first step
 * of InboxFetchMapper's MoEngage chain.
 */
package app.resources;

import com.moengage.addon.inbox.MoEInboxHelper;
import com.moengage.addon.inbox.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;

final class InboxMessagesCallable implements Callable<List<InboxMessage>> {

    private final NotificationRepository repository;

    InboxMessagesCallable(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<InboxMessage> call() {
        List<InboxMessage> inboxMessages = MoEInboxHelper.getInstance().fetchAllMessages(repository.context);
        // A null result becomes an empty list, because fromCallable treats a null return as an
        // error and would send the whole merge to MergeNotificationsResume.
        if (inboxMessages == null) {
            return new ArrayList<>();
        }
        return inboxMessages;
    }
}
