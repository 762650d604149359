package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error side effect of the PIN removal: the presenter's progress is hidden; the error goes on to
 * the presenter's transformer.
 */
final class PinDeleteErrorConsumer implements Consumer<Throwable> {
    private final PinRequestPresenter interactor;

    PinDeleteErrorConsumer(PinRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable throwable) {
        PinRequestPresenter.hidePresenterLoading(interactor);
    }
}
