package com.meldalio.oneapp.payment.components.juvoloancard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(JuvoLoanMethodView).
 */
public class JuvoLoanMethodView {
}
