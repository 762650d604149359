package com.meldalio.oneapp.payment.components.basepayment;

/**
 * The first commit holds only this name, in PaymentComponent's inject(BasePaymentActivity).
 */
public class BasePaymentActivity {
}
