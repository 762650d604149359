/*
 * A BankTransferListPresenter that takes a PaymentTracker as an extra constructor argument and
 * keeps it in a protected field. It overrides nothing, so the tab subscriptions and page building
 * are all inherited.
 */
package app.resources;

public final class TrackedBankTransferListPresenter extends BankTransferListPresenter {

    protected PaymentTracker tracker;

    public TrackedBankTransferListPresenter(BankTransferContract.BankTransferView view,
                                            BankTransferContract.BankTransferInteractor interactor,
                                            BankTransferContract.BankTransferRouter router,
                                            LanguageService fragmentFactory, TabViewModel viewModel,
                                            PaymentTracker tracker) {

        super(view, interactor, router, fragmentFactory, viewModel);

        this.tracker = tracker;
    }
}
