/*
 * Each item is cast to retrofit Response before forwarding with the captured presenter, so any
 * other item type throws ClassCastException and never reaches access$7500.
 */
package app.resources;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

/**
 * Forwards a Response to TopUpPresenterImpl.access$7500.
 */
final class ResponseConsumerB implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ResponseConsumerB(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7500(this.presenter, (Response) obj);
    }
}
