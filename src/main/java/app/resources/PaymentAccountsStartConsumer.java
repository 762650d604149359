/*
 * Subscribed by UnpaidBillsPresenter2.showAccountInfo behind AllBillsSelectedPredicate, so it runs
 * on each true form emission: it disables select-all, then hands the view's current accounts list
 * to the interactor's showBillingAccounts; the emitted value is not read.
 */
package app.resources;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PaymentAccountsStartConsumer implements Consumer {
    private final UnpaidBillsPresenter2 presenter;

    public PaymentAccountsStartConsumer(UnpaidBillsPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object bool) {
        presenter.mView.setSelectAllEnabled(false);
        ((UnpaidBillsContract.BillsPresenter) presenter.mInteractor).showBillingAccounts((List) ((UnpaidBillsContract.WidgetView) presenter.mView).getAccounts().getValue());
    }
}
