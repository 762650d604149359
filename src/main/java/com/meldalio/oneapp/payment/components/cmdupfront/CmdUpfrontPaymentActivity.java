package com.meldalio.oneapp.payment.components.cmdupfront;

/**
 * The first commit holds only this name, in PaymentComponent's inject(CmdUpfrontPaymentActivity).
 */
public class CmdUpfrontPaymentActivity {
}
