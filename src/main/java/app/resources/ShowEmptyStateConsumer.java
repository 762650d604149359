/*
 * A consumer for the filtered tab stream. It ignores the tab value and tells the list presenter's
 * view to show its empty state.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ShowEmptyStateConsumer implements Consumer {
    private final BankTransferListPresenter presenter;

    public ShowEmptyStateConsumer(BankTransferListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object tab) {
        presenter.mView.showEmptyState();
    }
}
