package com.meldalio.oneapp.core.data.entity;

import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

/**
 * What a payment request reports for the KPIs: the product paid for, its price and the method.
 */
public class KpiItem {
    private final String product;
    private final Price price;
    private final PaymentMethodRequest paymentMethod;

    public KpiItem(String product, Price price, PaymentMethodRequest paymentMethod) {
        this.product = product;
        this.price = price;
        this.paymentMethod = paymentMethod;
    }
}
