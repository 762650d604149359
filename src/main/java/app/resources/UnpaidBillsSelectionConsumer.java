/*
 * Receives the amount due that UnpaidBillsPresenter.showBillingAccounts computes and shows it,
 * with the account list captured at construction, through the view's showAllBillsTotal.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

import io.reactivex.functions.Consumer;

final class UnpaidBillsSelectionConsumer implements Consumer
{
    private final UnpaidBillsPresenter presenter;
    private final List bills;
    
    public UnpaidBillsSelectionConsumer(final UnpaidBillsPresenter presenter, final List bills) {
        this.presenter = presenter;
        this.bills = bills;
    }
    
    @Override
    public final void accept(final Object o) {
        this.presenter.mPresenter.showAllBillsTotal(this.bills, (Money)o);
    }
}
