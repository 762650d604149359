package com.meldalio.oneapp.payment.components.juvoloanlistitem;

/**
 * The first commit holds only this name, in PaymentComponent's inject(JuvoLoanListItemView).
 */
public class JuvoLoanListItemView {
}
