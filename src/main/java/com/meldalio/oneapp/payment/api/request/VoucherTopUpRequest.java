package com.meldalio.oneapp.payment.api.request;

import java.io.Serializable;

/**
 * A top-up with a voucher: the number topped up and the voucher's code.
 */
public class VoucherTopUpRequest implements Serializable {
    private final String msisdn;
    private final String voucherCode;

    public VoucherTopUpRequest(String msisdn, String voucherCode) {
        this.msisdn = msisdn;
        this.voucherCode = voucherCode;
    }
}
