package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * A juvo payment method of the top-up.
 */
public class JuvoPaymentMethod implements Serializable {
    private String label;

    public String getLabel() {
        return label;
    }
}
