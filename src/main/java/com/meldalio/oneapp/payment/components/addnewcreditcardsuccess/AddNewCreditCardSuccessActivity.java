package com.meldalio.oneapp.payment.components.addnewcreditcardsuccess;

/**
 * The first commit holds only this name, in PaymentComponent's inject(AddNewCreditCardSuccessActivity).
 */
public class AddNewCreditCardSuccessActivity {
}
