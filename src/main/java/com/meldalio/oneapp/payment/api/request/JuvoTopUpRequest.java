package com.meldalio.oneapp.payment.api.request;

import java.math.BigDecimal;

/**
 * A top-up on credit, as a Juvo loan.
 */
public class JuvoTopUpRequest extends TopUpRequest {
    public JuvoTopUpRequest(String msisdn, BigDecimal amount, String currency) {
        super(msisdn, amount, currency, "JUVO");
    }
}
