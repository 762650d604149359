/*
 * An RxJava error consumer that casts the received object to Throwable and passes it to
 * Logger3.log; the barcode presenter uses its shared instance.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer4 implements Consumer {
    public static final ErrorLogConsumer4 instance = new ErrorLogConsumer4();

    public ErrorLogConsumer4() {
    }

    @Override
    public final void accept(Object p0) {
        Logger3.log((Throwable)p0);
    }
}
