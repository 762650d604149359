package com.meldalio.oneapp.payment.components.creditcardselector;

/**
 * The first commit holds only this name, in PaymentComponent's inject(CreditCardSelectorView).
 */
public class CreditCardSelectorView {
}
