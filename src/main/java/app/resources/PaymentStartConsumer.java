/*
 * Subscribed by UnpaidBillsPresenter2.showUnpaidBills behind SelectAllEnabledPredicate, so it runs
 * on each true form emission: it disables select-all, then hands the view's current bills list to
 * the interactor's showUnpaidBills; the emitted value is ignored.
 */
package app.resources;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PaymentStartConsumer implements Consumer {
    private final UnpaidBillsPresenter2 presenter;

    public PaymentStartConsumer(UnpaidBillsPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object bool) {
        presenter.mView.setSelectAllEnabled(false);
        ((UnpaidBillsContract.BillsPresenter) presenter.mInteractor).showUnpaidBills((List) ((UnpaidBillsContract.WidgetView) presenter.mView).getBills().getValue());
    }
}
