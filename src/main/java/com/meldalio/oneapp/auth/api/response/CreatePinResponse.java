package com.meldalio.oneapp.auth.api.response;

/**
 * Answer to a PIN request: the nonce the entered PIN is later sent with.
 */
public class CreatePinResponse {

    private String nonce;

    public String getNonce() {
        return nonce;
    }
}
