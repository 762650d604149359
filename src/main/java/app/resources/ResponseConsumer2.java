/*
 * Rx consumer bound to one request: each item is cast to Response and passed, with presenter,
 * flag, id and token, to TopUpPresenterImpl.access$6800.
 */
package app.resources;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

/**
 * Forwards a Response together with the request id and payment token.
 */
final class ResponseConsumer2 implements Consumer {
    private final TopUpPresenterImpl presenter;
    /**
     * No constructor parameter sets it; it is true for every instance.
     */
    private final boolean saveFlag;
    private final String requestId;
    private final String paymentToken;

    public ResponseConsumer2(TopUpPresenterImpl topUpPresenterImpl, String requestId, String paymentToken) {
        this.presenter = topUpPresenterImpl;
        this.saveFlag = true;
        this.requestId = requestId;
        this.paymentToken = paymentToken;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6800(this.presenter, this.saveFlag, this.requestId, this.paymentToken, (Response) obj);
    }
}
