package com.meldalio.oneapp.payment.api.response;

/**
 * The payment the provider is to take for a paid top-up: its reference.
 */
public class TrnDirectParamsInfo {
    private String reference;

    public String getReference() {
        return reference;
    }
}
