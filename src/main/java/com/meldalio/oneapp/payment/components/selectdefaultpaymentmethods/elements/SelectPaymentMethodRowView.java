package com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.elements;

/**
 * The first commit holds only this name, in PaymentComponent's inject(SelectPaymentMethodRowView).
 */
public class SelectPaymentMethodRowView {
}
