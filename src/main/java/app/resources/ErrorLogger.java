/*
 * Stateless Rx consumer, shared through INSTANCE, that casts each item to Throwable for
 * Logger3.log.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger3.log((Throwable) obj);
    }
}
