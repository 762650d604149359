/*
 * Turns total requests into screens: each method builds an Intent with PaymentNavigator from the
 * given bills or payable items and their Money total, then starts it from the router's context.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

public final class UnpaidBillsRouter extends BaseRouter implements UnpaidBillsContract.BillsTotalView {

    PaymentNavigator intentFactory;

    public UnpaidBillsRouter (Context context, PaymentNavigator intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    /**
     * Passes false as the last createBillsIntent argument; showAllBillsTotal uses
     * createOptionsIntent, which takes no such flag.
     */
    @Override
    public final void showSelectedBillsTotal(final List<? extends BillItem> bills, final Money money) {
        this.mContext.startActivity(
                intentFactory.createBillsIntent(this.mContext, bills, money, false)
        );
    }

    @Override
    public final void showAllBillsTotal(final List<? extends PayableItem> items, final Money money) {
        this.mContext.startActivity(
                intentFactory.createOptionsIntent(this.mContext, items, money)
        );
    }
}
