package com.meldalio.oneapp.loyaltyinterface.data;

import java.io.Serializable;
import java.util.List;

/**
 * The loyalty points a payment earned or used.
 */
public class LoyaltyPointsWrapper implements Serializable {
    private List<LoyaltyPoint> loyaltyPoints;

    public List<LoyaltyPoint> getLoyaltyPoints() {
        return loyaltyPoints;
    }
}
