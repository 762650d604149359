package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * A payment method's type together with the id of the method it was taken from.
 */
public class PaymentMethodTypeWithId implements Serializable {
    private String id;
    private PaymentMethodType paymentMethodType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentMethodType(PaymentMethodType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }
}
