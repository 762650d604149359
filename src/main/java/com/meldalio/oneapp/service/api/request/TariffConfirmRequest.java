package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.Order;

import java.util.List;

/**
 * The body of PATCH manageOffer/confirmOrder: the pending orders the user confirms.
 */
public class TariffConfirmRequest {
    private final List<Order> orders;

    public TariffConfirmRequest(List<Order> orders) {
        this.orders = orders;
    }
}
