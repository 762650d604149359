/*
 * Logs each emitted Throwable through Logger3; onCreate uses it as the error callback for service
 * preselection.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer2 implements Consumer
{
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();
    
    @Override
    public void accept(final Object value) {
        Logger3.log((Throwable)value);
    }
}
