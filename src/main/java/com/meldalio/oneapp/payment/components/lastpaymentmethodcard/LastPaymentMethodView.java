package com.meldalio.oneapp.payment.components.lastpaymentmethodcard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(LastPaymentMethodView).
 */
public class LastPaymentMethodView {
}
