package com.meldalio.oneapp.loyaltyinterface.data;

import java.io.Serializable;

/**
 * The loyalty points a payment earned or used.
 */
public class LoyaltyPointsWrapper implements Serializable {
}
