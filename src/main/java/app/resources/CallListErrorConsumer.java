package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Logs an error of the call list stream itself.
 */
final class CallListErrorConsumer implements Consumer {
    public static final CallListErrorConsumer INSTANCE = new CallListErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Logger3.logError((Throwable) obj);
    }
}
