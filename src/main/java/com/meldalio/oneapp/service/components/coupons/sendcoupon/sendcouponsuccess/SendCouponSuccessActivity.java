package com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponsuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(SendCouponSuccessActivity).
 */
public class SendCouponSuccessActivity {
}
