/*
 * Rx callback that receives the computed total for a bill list and passes both to the presenter's
 * view as the selected-bills total, so the view gets the list together with the total worked out
 * from it.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

import io.reactivex.functions.Consumer;

final class AccountBillsConsumer implements Consumer
{
    private final AccountUnpaidBillsPresenter presenter;
    private final List bills;
    
    public AccountBillsConsumer(final AccountUnpaidBillsPresenter presenter, final List bills) {
        this.presenter = presenter;
        this.bills = bills;
    }
    
    @Override
    public final void accept(final Object o) {
        this.presenter.mPresenter.showSelectedBillsTotal(this.bills, (Money)o);
    }
}
