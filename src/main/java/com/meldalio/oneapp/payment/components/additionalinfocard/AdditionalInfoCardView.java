package com.meldalio.oneapp.payment.components.additionalinfocard;

/**
 * The first commit holds only this name, in PaymentComponent's inject(AdditionalInfoCardView).
 */
public class AdditionalInfoCardView {
}
