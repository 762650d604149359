/*
 * Stateless consumer shared through INSTANCE; casts each item to Throwable and passes it to
 * Logger3.logError.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLogger2 implements Consumer {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    public ErrorLogger2() {
    }

    @Override
    public final void accept(Object obj) {
        Logger3.logError((Throwable) obj);
    }
}
