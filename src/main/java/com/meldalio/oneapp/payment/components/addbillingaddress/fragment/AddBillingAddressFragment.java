package com.meldalio.oneapp.payment.components.addbillingaddress.fragment;

/**
 * The first commit holds only this name, in PaymentComponent's inject(AddBillingAddressFragment).
 */
public class AddBillingAddressFragment {
}
