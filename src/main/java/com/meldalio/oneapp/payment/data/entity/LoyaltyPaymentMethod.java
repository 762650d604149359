package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * Paying with loyalty points: the points the user has and how many points one unit of money costs.
 */
public class LoyaltyPaymentMethod implements Serializable {
    private int points;
    private int pointsPerUnit;

    public int getPoints() {
        return points;
    }

    public int getPointsPerUnit() {
        return pointsPerUnit;
    }
}
