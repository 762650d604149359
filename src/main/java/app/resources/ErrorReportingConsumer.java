/*
 * Logs any Throwable through Logger3.logError. The shared INSTANCE holds no state.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorReportingConsumer implements Consumer<Throwable> {
    static final ErrorReportingConsumer INSTANCE = new ErrorReportingConsumer();

    @Override
    public void accept(Throwable throwable) {
        Logger3.logError(throwable);
    }
}
