package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * A voucher payment method of the top-up.
 */
public class VoucherPaymentMethod implements Serializable {
    private String label;

    public String getLabel() {
        return label;
    }
}
