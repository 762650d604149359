package com.meldalio.oneapp.payment.components.deviceemipay.items;

/**
 * The first commit holds only this name, in PaymentComponent's inject(DevicePaymentItemView).
 */
public class DevicePaymentItemView {
}
