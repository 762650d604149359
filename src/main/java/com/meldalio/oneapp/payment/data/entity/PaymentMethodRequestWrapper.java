package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

/**
 * A payment method request on its way to the payment API, as the card forms hand it on.
 */
public class PaymentMethodRequestWrapper {
    private final PaymentMethodRequest paymentMethodRequest;
    /** Whether the provider is to keep the method (a card) for later payments. */
    private final boolean storePaymentMethod;

    public PaymentMethodRequestWrapper(PaymentMethodRequest paymentMethodRequest) {
        this(paymentMethodRequest, false);
    }

    public PaymentMethodRequestWrapper(PaymentMethodRequest paymentMethodRequest, boolean storePaymentMethod) {
        this.paymentMethodRequest = paymentMethodRequest;
        this.storePaymentMethod = storePaymentMethod;
    }

    public PaymentMethodRequest getPaymentMethodRequest() {
        return paymentMethodRequest;
    }

    public boolean isStorePaymentMethod() {
        return storePaymentMethod;
    }
}
