package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

/**
 * The answer of GET manageOffer/fetchPendingOrder: the orders of a tariff change waiting for the
 * user's confirmation, with the plans they change to.
 */
public class TariffPendingDetail {
    private boolean tariffChangeEnable;
    private List<OfferPlan> newPlans;
    private List<Order> orders;

    public boolean getTariffChangeEnable() {
        return tariffChangeEnable;
    }

    public List<OfferPlan> getNewPlans() {
        return newPlans;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
