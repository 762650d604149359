package com.meldalio.oneapp.payment.components.paymentmethodselector;

/**
 * The first commit holds only this name, in PaymentComponent's inject(PaymentMethodSelectorView).
 */
public class PaymentMethodSelectorView {
}
