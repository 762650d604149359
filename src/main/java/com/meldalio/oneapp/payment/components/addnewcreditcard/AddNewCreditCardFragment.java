package com.meldalio.oneapp.payment.components.addnewcreditcard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(AddNewCreditCardFragment) and
 * PaymentContract2's getNewCardFragment().
 */
public class AddNewCreditCardFragment {
}
