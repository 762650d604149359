package com.meldalio.oneapp.payment.api.request;

/**
 * Asks whether the card of a one-time nonce is enrolled in 3-D Secure and authenticated.
 */
public class DetermineThreeDsRequest {
    private final String nonce;

    public DetermineThreeDsRequest(String nonce) {
        this.nonce = nonce;
    }
}
