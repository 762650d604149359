package app.resources;

import app.resources.ncm;

final class ShowEmptyStateConsumer implements ncm {
    private final BankTransferListPresenter presenter;

    public ShowEmptyStateConsumer(BankTransferListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The tab value is ignored; every event reaching here shows the empty state.
     */
    @Override
    public final void accept(Object tab) {
        presenter.mView.showEmptyState();
    }
}
