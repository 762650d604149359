/*
 * Form-validity listener registered by UnpaidBillsPresenter2.showAccountInfo: select-all is
 * enabled only while the form is valid and the billing payment method is not disabled in the
 * payment settings.
 */
package app.resources;

final class BillingAccountSelectAllListener implements FormValidator.Listener {
    private final UnpaidBillsPresenter2 presenter;

    public BillingAccountSelectAllListener(UnpaidBillsPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValidityChanged(boolean bool) {
        presenter.mView.setSelectAllEnabled(bool && !presenter.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled());
    }
}
