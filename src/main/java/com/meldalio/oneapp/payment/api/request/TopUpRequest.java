package com.meldalio.oneapp.payment.api.request;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A top-up paid through the payment provider: the number topped up, the amount and the payment
 * method chosen.
 */
public class TopUpRequest implements Serializable {
    private final String msisdn;
    private final BigDecimal amount;
    private final String currency;
    private final String paymentMethod;

    public TopUpRequest(String msisdn, BigDecimal amount, String currency, String paymentMethod) {
        this.msisdn = msisdn;
        this.amount = amount;
        this.currency = currency;
        this.paymentMethod = paymentMethod;
    }
}
