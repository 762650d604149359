/*
 * Shared error handler for Rx subscriptions that logs the received error through Logger3.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer9 implements Consumer {
    public static final ErrorConsumer9 INSTANCE = new ErrorConsumer9();

    public ErrorConsumer9() {
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the value is a Throwable, as Rx error callbacks deliver.
        Logger3.logError((Throwable) obj);
    }
}
