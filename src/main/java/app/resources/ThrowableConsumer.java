/*
 * Forwards every throwable to the static ErrorPresenter.handleError, together with the
 * ErrorPresenter captured at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer {

    private final ErrorPresenter errorHandler;

    public ThrowableConsumer(ErrorPresenter errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Object obj) {
        ErrorPresenter.handleError(errorHandler, (Throwable) obj);
    }
}
