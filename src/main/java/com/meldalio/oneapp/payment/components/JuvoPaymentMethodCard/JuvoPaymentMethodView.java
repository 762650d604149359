package com.meldalio.oneapp.payment.components.JuvoPaymentMethodCard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(JuvoPaymentMethodView).
 */
public class JuvoPaymentMethodView {
}
