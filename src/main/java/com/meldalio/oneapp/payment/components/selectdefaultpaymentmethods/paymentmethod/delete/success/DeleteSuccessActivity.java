package com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.paymentmethod.delete.success;

/**
 * The first commit holds only this name, in PaymentComponent's inject(DeleteSuccessActivity).
 */
public class DeleteSuccessActivity {
}
