package app.resources;

import java.io.Serializable;

/**
 * A stored payment method (card or account) that a payment can use.
 */
public interface PaymentItem2 extends Serializable {
}
