package com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods;

/**
 * The first commit holds only this name, in PaymentComponent's inject(SelectDefaultPaymentMethodsActivity).
 */
public class SelectDefaultPaymentMethodsActivity {
}
