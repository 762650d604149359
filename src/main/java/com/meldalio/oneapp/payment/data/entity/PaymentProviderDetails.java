package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * The user's digital wallet at a payment provider: its id, the provider's service and its address.
 */
public class PaymentProviderDetails implements Serializable {
    private String walletId;
    private String service;
    private String walletUrl;

    public String getWalletId() {
        return walletId;
    }

    public String getService() {
        return service;
    }

    public String getWalletUrl() {
        return walletUrl;
    }
}
