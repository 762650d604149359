package com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponlanding;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(SendCouponActivity).
 */
public class SendCouponActivity {
}
