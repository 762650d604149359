package com.meldalio.oneapp.paymentinterface.cms;

/**
 * The payment module's CMS settings.
 */
public interface IPaymentSettings {
    BillingPaymentMethods getBillingPaymentMethods();

    /**
     * How bills may be paid in the app.
     */
    interface BillingPaymentMethods {
        /**
         * True when bills cannot be paid in the app at all.
         */
        boolean isBillingPaymentMethodDisabled();
    }
}
