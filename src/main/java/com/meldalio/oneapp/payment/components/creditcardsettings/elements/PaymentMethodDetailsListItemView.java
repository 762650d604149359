package com.meldalio.oneapp.payment.components.creditcardsettings.elements;

/**
 * The first commit holds only this name, in PaymentComponent's inject(PaymentMethodDetailsListItemView).
 */
public class PaymentMethodDetailsListItemView {
}
