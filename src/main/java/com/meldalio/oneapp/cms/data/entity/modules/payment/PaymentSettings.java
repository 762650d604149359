package com.meldalio.oneapp.cms.data.entity.modules.payment;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

/**
 * The CMS configuration's payment module.
 */
public class PaymentSettings implements IPaymentSettings {
    private BillingPaymentMethodSettings billingPaymentMethods = new BillingPaymentMethodSettings();
    private CmdUpfrontPaymentMethodSettings cmdUpfrontPaymentMethods = new CmdUpfrontPaymentMethodSettings();

    @Override
    public BillingPaymentMethods getBillingPaymentMethods() {
        return billingPaymentMethods == null ? new BillingPaymentMethodSettings() : billingPaymentMethods;
    }

    @Override
    public CmdUpfrontPaymentMethods getCmdUpfrontPaymentMethods() {
        return cmdUpfrontPaymentMethods == null ? new CmdUpfrontPaymentMethodSettings() : cmdUpfrontPaymentMethods;
    }

    public static class CmdUpfrontPaymentMethodSettings implements CmdUpfrontPaymentMethods {
        private boolean orderPaymentEnabled;

        @Override
        public boolean isOrderPaymentEnabled() {
            return orderPaymentEnabled;
        }
    }

    public static class BillingPaymentMethodSettings implements BillingPaymentMethods {
        private boolean billingPaymentMethodDisabled;

        @Override
        public boolean isBillingPaymentMethodDisabled() {
            return billingPaymentMethodDisabled;
        }
    }
}
