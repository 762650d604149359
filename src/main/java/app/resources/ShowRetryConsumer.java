/*
 * A consumer for the filtered tab stream. It ignores the tab value and tells the list presenter's
 * view to show retry.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ShowRetryConsumer implements Consumer {
    private final BankTransferListPresenter presenter;

    public ShowRetryConsumer(BankTransferListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object tab) {
        presenter.mView.showRetry();
    }
}
