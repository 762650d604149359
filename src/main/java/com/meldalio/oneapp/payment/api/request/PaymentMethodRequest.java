package com.meldalio.oneapp.payment.api.request;

/**
 * A card to be saved as a payment method of a billing account.
 */
public class PaymentMethodRequest {
    private final String billingAccountId;
    private final String holderName;
    private final String cardNumber;
    private final String expiryDate;

    public PaymentMethodRequest(String billingAccountId, String holderName, String cardNumber, String expiryDate) {
        this.billingAccountId = billingAccountId;
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
    }
}
