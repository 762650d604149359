package com.meldalio.oneapp.payment.api.response;

/**
 * The 3-D Secure lookup's answer for a card: its authentication status and whether the liability
 * shifted to the card's issuer.
 */
public class DetermineThreeDsResponse {
    private String status;
    private boolean liabilityShifted;
}
