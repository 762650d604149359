package com.meldalio.oneapp.service.components.coupons.redeemcoupon.redeemcouponsuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(RedeemCouponSuccessActivity).
 */
public class RedeemCouponSuccessActivity {
}
