package com.meldalio.oneapp.service.components.coupons.redeemcoupon.selectservice;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(SelectServiceForCouponRedemptionActivity).
 */
public class SelectServiceForCouponRedemptionActivity {
}
