package com.meldalio.oneapp.payment.data.entity;

import app.resources.PaymentCard;

import java.io.Serializable;
import java.util.List;

/**
 * The payment provider that takes a payment of one kind: its wallet, if it keeps one for the user,
 * and the user's cards it holds as tokens.
 */
public class PaymentProvider implements Serializable {
    private PaymentProviderDetails paymentProviderDetails;
    private List<PaymentCard> tokenizedCards;

    public PaymentProviderDetails getPaymentProviderDetails() {
        return paymentProviderDetails;
    }

    public List<PaymentCard> getTokenizedCards() {
        return tokenizedCards;
    }
}
