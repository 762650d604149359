/*
 * Error callback for the change-PIN request. It casts the received error to Throwable and passes
 * it to PinRequestPresenter.onPinChangeFailed, which has the presenter show it.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PinErrorConsumer implements Consumer {
    private final PinRequestPresenter interactor;

    public PinErrorConsumer(PinRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        PinRequestPresenter.onPinChangeFailed(this.interactor, (Throwable) obj);
    }
}
