/*
 * Holds one add-on category as the server returns it: its name and type, its add-ons and its
 * offers.
 */
package com.meldalio.oneapp.service.data.entities.service;

import java.util.List;

/**
 * A category of a service's add-ons (GET v2/manageServices/product/{id}/addons): its add-ons and
 * offers.
 */
public class Category {

    private String name;

    /**
     * Offer.isLoyaltyOffer tests its group against "LOYALTY", and setInternalGroupType takes a
     * category type like this one.
     */
    private String type;

    private List<Addon> addons;

    private List<Offer> offers;

    private Object aggregatedConsumption;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the list as read, with no empty fallback, so it is null when the answer had none.
     */
    public List<Addon> getAddons_2() {
        return addons;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    /**
     * Callers must cast or inspect it themselves.
     */
    public Object getAggregatedConsumption() {
        return aggregatedConsumption;
    }
}
