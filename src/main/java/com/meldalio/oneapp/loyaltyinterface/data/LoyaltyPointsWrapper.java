package com.meldalio.oneapp.loyaltyinterface.data;

import java.io.Serializable;
import java.util.List;

/**
 * The loyalty points a payment earned or used: the loyalty side of its result.
 */
public class LoyaltyPointsWrapper extends LoyaltyWrapper implements Serializable {
    private List<LoyaltyPoint> loyaltyPoints;

    public List<LoyaltyPoint> getLoyaltyPoints() {
        return loyaltyPoints;
    }
}
