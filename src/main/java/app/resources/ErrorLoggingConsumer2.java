/*
 * Shared stateless RxJava error callback that hands every received throwable to Logger3.log.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLoggingConsumer2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Logger3.log(throwable);
    }

    public static final ErrorLoggingConsumer2 INSTANCE = new ErrorLoggingConsumer2();
}
