/*
 * Rx error consumer that casts each emitted object to Throwable and passes it with the captured
 * presenter to TopUpPresenterImpl.access$6700.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer7 implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ErrorConsumer7(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6700(this.presenter, (Throwable) obj);
    }
}
