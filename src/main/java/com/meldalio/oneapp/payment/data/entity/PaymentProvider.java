package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * A payment provider offered for a payment, as the payment API lists them.
 */
public class PaymentProvider implements Serializable {
}
