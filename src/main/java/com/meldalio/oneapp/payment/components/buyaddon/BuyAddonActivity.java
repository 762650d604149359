package com.meldalio.oneapp.payment.components.buyaddon;

/**
 * The first commit holds only this name, in PaymentComponent's inject(BuyAddonActivity).
 */
public class BuyAddonActivity {
}
