package com.meldalio.oneapp.service.components.coupons.redeemcoupon.inputcouponcode;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(RedeemCouponActivity).
 */
public class RedeemCouponActivity {
}
