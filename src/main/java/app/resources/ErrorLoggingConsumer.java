/*
 * Stateless error callback that casts each received object to Throwable and logs it; the profile
 * interactor passes the shared INSTANCE to its requests.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLoggingConsumer implements Consumer {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    public ErrorLoggingConsumer() {}

    @Override
    public final void accept(Object obj) {
        Logger.log((Throwable) obj);
    }
}
