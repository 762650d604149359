package com.meldalio.oneapp.payment.components.paybylinkemailcard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(PayByLinkEmailCardView).
 */
public class PayByLinkEmailCardView {
}
