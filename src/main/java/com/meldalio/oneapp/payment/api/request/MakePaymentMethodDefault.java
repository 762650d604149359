package com.meldalio.oneapp.payment.api.request;

/**
 * Makes a saved payment method the default one of a billing account.
 */
public class MakePaymentMethodDefault {
    private final String billingAccountId;

    public MakePaymentMethodDefault(String billingAccountId) {
        this.billingAccountId = billingAccountId;
    }
}
