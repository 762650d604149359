package com.meldalio.oneapp.billing.data.entity.ebill;

/**
 * How many of the user's billing accounts get their bills electronically, of how many.
 */
public class EbillSummary {
    private int enabled;
    private int total;

    public int getEnabled() {
        return enabled;
    }
}
