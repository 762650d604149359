/*
 * Form-validity listener registered by UnpaidBillsPresenter2.showUnpaidBills: select-all is
 * enabled only when the form is valid, there are more than four unpaid bills, and billing payment
 * is not disabled; with five valid bills it is enabled, with four it is not.
 */
package app.resources;

final class UnpaidBillSelectAllListener implements FormValidator.Listener {
    private final UnpaidBillsPresenter2 presenter;

    public UnpaidBillSelectAllListener(UnpaidBillsPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValidityChanged(boolean bool) {
        presenter.mView.setSelectAllEnabled(bool && presenter.unpaidBills.size() > 4 && !presenter.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled());
    }
}
