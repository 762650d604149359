package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * Paying with loyalty points: the points the user has and how many points one unit of money costs.
 */
public class LoyaltyPaymentMethod implements Serializable {
    private int points;
    private int pointsPerUnit;
    /** The user's membership of the loyalty programme, under which a top-up's points are earned. */
    private String memberId;

    public int getPoints() {
        return points;
    }

    public int getPointsPerUnit() {
        return pointsPerUnit;
    }

    public String getMemberId() {
        return memberId;
    }
}
