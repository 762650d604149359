package app.resources;

import io.reactivex.functions.Consumer;

/**
 * The server's answer to a new ticket: created, the form says so; refused, it shows the failure.
 */
final class SubmitTicketConsumer implements Consumer<Boolean> {
    private final SupportFormPresenterImpl presenter;

    SubmitTicketConsumer(SupportFormPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean created) {
        if (created) {
            SupportFormPresenterImpl.onSubmitSuccess(presenter);
            presenter.mPresenter.showNotice(null);
        } else {
            SupportFormPresenterImpl.onSubmitError(presenter, new IllegalStateException("The ticket was refused"));
        }
    }
}
