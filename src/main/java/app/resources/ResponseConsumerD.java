/*
 * Rx success consumer with no state beyond the captured presenter; the Object-to-Response cast
 * fails on other item types, so access$5800 only sees Response values.
 */
package app.resources;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

/**
 * Forwards a Response to TopUpPresenterImpl.access$5800.
 */
final class ResponseConsumerD implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ResponseConsumerD(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$5800(this.presenter, (Response) obj);
    }
}
