package app.resources;

import app.resources.ncm;

final class ShowRetryConsumer implements ncm {
    private final BankTransferListPresenter presenter;

    public ShowRetryConsumer(BankTransferListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores the tab value; every event passing FailureFilter shows retry.
     */
    @Override
    public final void accept(Object tab) {
        presenter.mView.showRetry();
    }
}
