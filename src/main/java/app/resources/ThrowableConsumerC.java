/*
 * Error consumer holding one presenter; each item is cast to Throwable and passed with that
 * presenter to TopUpPresenterImpl.access$6300.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ThrowableConsumerC implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ThrowableConsumerC(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6300(this.presenter, (Throwable) obj);
    }
}
