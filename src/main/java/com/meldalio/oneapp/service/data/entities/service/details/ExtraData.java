package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The answer of GET dashboard/extraData: for a service of the profile, its daily cost.
 */
public class ExtraData {
    private String productId;
    private DailyCost dailyCost;

    public String getProductId() {
        return productId;
    }

    public DailyCost getDailyCost() {
        return dailyCost;
    }
}
