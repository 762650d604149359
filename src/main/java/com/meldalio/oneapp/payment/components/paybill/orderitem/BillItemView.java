package com.meldalio.oneapp.payment.components.paybill.orderitem;

/**
 * The first commit holds only this name, in PaymentComponent's inject(BillItemView).
 */
public class BillItemView {
}
