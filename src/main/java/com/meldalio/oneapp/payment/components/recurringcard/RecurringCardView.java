package com.meldalio.oneapp.payment.components.recurringcard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(RecurringCardView).
 */
public class RecurringCardView {
}
