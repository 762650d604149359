package com.meldalio.oneapp.auth.api.response;

/**
 * Answer of the header-enrichment endpoint to an MSISDN recognition: the number the mobile
 * network put in the request's headers and, when the operator vouches for it, a nonce that lets
 * the app sign in with it (a header-enrichment login). Without a nonce the number was only mapped
 * from the device's address, so the app signs in by IP mapping.
 */
public class MsisdnRecognitionResponse {

    private String msisdn;
    private String nonce;

    /**
     * The recognised number; null or empty when the network did not tell it.
     */
    public String getMsisdn() {
        return msisdn;
    }

    /**
     * The one-time value a header-enrichment login sends back; null or empty when none was issued.
     */
    public String getNonce() {
        return nonce;
    }
}
