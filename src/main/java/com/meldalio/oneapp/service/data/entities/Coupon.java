package com.meldalio.oneapp.service.data.entities;

/**
 * The answer of GET manageServices/couponDetails.
 */
public class Coupon {
}
