package com.meldalio.oneapp.payment.components.paysubscriptionupfront;

/**
 * The first commit holds only this name, in PaymentComponent's inject(PaySubscriptionUpfrontActivity).
 */
public class PaySubscriptionUpfrontActivity {
}
