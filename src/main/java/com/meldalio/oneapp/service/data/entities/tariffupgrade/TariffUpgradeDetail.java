package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

/**
 * The answer of POST manageOffer/fetchOfferDetails.
 */
public class TariffUpgradeDetail {
    private List<OfferPlan> plans;

    /** The plans the service can change to; null for none. */
    public List<OfferPlan> getPlans() {
        return plans;
    }
}
