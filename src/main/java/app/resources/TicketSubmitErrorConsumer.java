package app.resources;

import io.reactivex.functions.Consumer;

/**
 * A ticket that could not be sent: the form shows the failure.
 */
final class TicketSubmitErrorConsumer implements Consumer<Throwable> {
    private final SupportFormPresenterImpl presenter;

    TicketSubmitErrorConsumer(SupportFormPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        SupportFormPresenterImpl.onSubmitError(presenter, throwable);
    }
}
