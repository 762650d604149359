/*
 * Groups the payment method settings. The billing and upfront order methods always come back
 * non-null, while the add-on methods and their Braintree block are returned as stored and may be
 * null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.payment;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import java.util.ArrayList;

/**
 * The CMS configuration's payment module.
 */
public class PaymentSettings implements IPaymentSettings {
    /**
     * Initialised so that a configuration lacking this block still gives an object whose switch
     * reads false.
     */
    private BillingPaymentMethodSettings billingPaymentMethods = new BillingPaymentMethodSettings();
    private CmdUpfrontPaymentMethodSettings cmdUpfrontPaymentMethods = new CmdUpfrontPaymentMethodSettings();
    /**
     * Has no default, unlike the other two, so getAddonPaymentMethods returns null while it is
     * unset.
     */
    private AddonPaymentMethodSettings addonPaymentMethods;

    @Override
    public BillingPaymentMethods getBillingPaymentMethods() {
        // A null field yields a fresh default object that is never stored, so each such call makes
        // another one, and callers need no null check.
        return billingPaymentMethods == null ? new BillingPaymentMethodSettings() : billingPaymentMethods;
    }

    @Override
    public CmdUpfrontPaymentMethods getCmdUpfrontPaymentMethods() {
        return cmdUpfrontPaymentMethods == null ? new CmdUpfrontPaymentMethodSettings() : cmdUpfrontPaymentMethods;
    }

    @Override
    public AddonPaymentMethods getAddonPaymentMethods() {
        return addonPaymentMethods;
    }

    public static class AddonPaymentMethodSettings implements AddonPaymentMethods {
        private BraintreeSettings braintree;

        @Override
        public Braintree getBraintree() {
            return braintree;
        }
    }

    public static class BraintreeSettings implements Braintree {
        private ArrayList<String> allowedCountriesCards;

        @Override
        public ArrayList<String> getAllowedCountriesCards() {
            // Returns the stored list itself, not a copy, or null when unset, so changes a caller
            // makes reach this object.
            return allowedCountriesCards;
        }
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
