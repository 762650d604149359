package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;

import app.resources.ncm;

final class BillingAccountsConsumer implements ncm<BillingAccounts> {
    private final SupportFormPresenterImpl mPresenter;

    BillingAccountsConsumer(SupportFormPresenterImpl mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Passes the accounts from reloadAccounts to showBillingAccountList unchanged.
     */
    @Override
    public void accept(BillingAccounts billingAccounts) {
        mPresenter.mPresenter.showBillingAccountList(billingAccounts);
    }
}
