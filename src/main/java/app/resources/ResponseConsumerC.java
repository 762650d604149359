/*
 * Holds one TopUpPresenterImpl for its lifetime; every emitted item is cast to Response first, and
 * a non-Response item fails with ClassCastException before access$7800 runs.
 */
package app.resources;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

/**
 * Forwards a Response to TopUpPresenterImpl.access$7800.
 */
final class ResponseConsumerC implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ResponseConsumerC(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7800(this.presenter, (Response) obj);
    }
}
