/*
 * Rx consumer that ignores each emitted item and calls TopUpPresenterImpl.access$6900 with the
 * presenter, a flag, and the request id and payment token fixed at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class StatusConsumer implements Consumer {
    private final TopUpPresenterImpl presenter;
    /**
     * True for every instance; no constructor sets it.
     */
    private final boolean saveFlag;
    private final String requestId;
    private final String paymentToken;

    public StatusConsumer(TopUpPresenterImpl topUpPresenterImpl, String requestId, String paymentToken) {
        this.presenter = topUpPresenterImpl;
        this.saveFlag = true;
        this.requestId = requestId;
        this.paymentToken = paymentToken;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6900(this.presenter, this.saveFlag, this.requestId, this.paymentToken);
    }
}
