/*
 * A Runnable bound to one interactor that calls its refresh when run. BankTransferListPresenter
 * passes it to DetailsViewFactory.create.
 */
package app.resources;

final class InteractorRefreshTask implements Runnable {
    private final BankTransferContract.BankTransferInteractor interactor;

    public InteractorRefreshTask(BankTransferContract.BankTransferInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refresh();
    }
}
