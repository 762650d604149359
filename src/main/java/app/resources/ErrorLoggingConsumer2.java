package app.resources;

import app.resources.Consumer;

final class ErrorLoggingConsumer2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Logger3.log(throwable);
    }

    public static final ErrorLoggingConsumer2 INSTANCE = new ErrorLoggingConsumer2();
}
