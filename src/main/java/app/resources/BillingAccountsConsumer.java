/*
 * Success handler for reloadAccounts. It passes the loaded BillingAccounts to the view held in the
 * presenter's mPresenter field, which shows them through showBillingAccountList.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;

import io.reactivex.functions.Consumer;

final class BillingAccountsConsumer implements Consumer<BillingAccounts> {
    private final SupportFormPresenterImpl mPresenter;

    BillingAccountsConsumer(SupportFormPresenterImpl mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void accept(BillingAccounts billingAccounts) {
        mPresenter.mPresenter.showBillingAccountList(billingAccounts);
    }
}
