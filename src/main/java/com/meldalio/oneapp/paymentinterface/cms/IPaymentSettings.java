package com.meldalio.oneapp.paymentinterface.cms;

import java.util.ArrayList;

/**
 * The payment module's CMS settings.
 */
public interface IPaymentSettings {
    BillingPaymentMethods getBillingPaymentMethods();

    /**
     * How the upfront payment of a contract order may be paid.
     */
    CmdUpfrontPaymentMethods getCmdUpfrontPaymentMethods();

    /** Null when the CMS sets no add-on payment. */
    AddonPaymentMethods getAddonPaymentMethods();

    interface AddonPaymentMethods {
        Braintree getBraintree();
    }

    interface Braintree {
        /** The card countries the add-on payment's card selector accepts. */
        ArrayList<String> getAllowedCountriesCards();
    }

    interface CmdUpfrontPaymentMethods {
        /**
         * True when the upfront payment can be paid in the app after the order (else at delivery).
         */
        boolean isOrderPaymentEnabled();
    }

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
