package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * What a saved bank card shows of itself: its holder, masked number and expiry.
 */
public class BankCardDetails implements Serializable {
    private String holderName;
    private String maskedNumber;
    private String expiryDate;

    public enum Brand {
        VISA, MASTERCARD, MAESTRO
    }

    public String getHolderName() {
        return holderName;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
