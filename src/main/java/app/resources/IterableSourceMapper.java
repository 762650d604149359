/*
 * Splits the inbox message list into an Observable that emits each message in order, so later
 * steps log and convert them one at a time; an empty list completes at once.
 */
package app.resources;

import com.moengage.addon.inbox.model.InboxMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class IterableSourceMapper implements Function<List<InboxMessage>, ObservableSource<InboxMessage>> {

    static final IterableSourceMapper INSTANCE = new IterableSourceMapper();

    @Override
    public ObservableSource<InboxMessage> apply(List<InboxMessage> inboxMessages) {
        return Observable.fromIterable(inboxMessages);
    }
}
