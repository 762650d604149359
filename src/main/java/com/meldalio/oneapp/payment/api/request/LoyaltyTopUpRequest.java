package com.meldalio.oneapp.payment.api.request;

import java.math.BigDecimal;

/**
 * A top-up paid with the user's loyalty points.
 */
public class LoyaltyTopUpRequest extends TopUpRequest {
    public LoyaltyTopUpRequest(String msisdn, BigDecimal amount, String currency) {
        super(msisdn, amount, currency, "LOYALTY");
    }
}
