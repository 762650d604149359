package com.meldalio.oneapp.cms.data.entity.modules.payment;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

/**
 * The CMS configuration's payment module.
 */
public class PaymentSettings implements IPaymentSettings {
    private BillingPaymentMethodSettings billingPaymentMethods = new BillingPaymentMethodSettings();

    @Override
    public BillingPaymentMethods getBillingPaymentMethods() {
        return billingPaymentMethods == null ? new BillingPaymentMethodSettings() : billingPaymentMethods;
    }

    public static class BillingPaymentMethodSettings implements BillingPaymentMethods {
        private boolean billingPaymentMethodDisabled;

        @Override
        public boolean isBillingPaymentMethodDisabled() {
            return billingPaymentMethodDisabled;
        }
    }
}
