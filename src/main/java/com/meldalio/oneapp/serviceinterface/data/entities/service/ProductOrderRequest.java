package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * An order of a product's add-on (POST manageServices/orders): the add-on added to or deleted from
 * the product.
 */
public class ProductOrderRequest {

    private final String productId;

    private final String addonId;

    private final OfferingAction action;

    public ProductOrderRequest(String productId, String addonId, OfferingAction action) {
        this.productId = productId;
        this.addonId = addonId;
        this.action = action;
    }

    /** A characteristic of the ordered add-on, as the activation screen lists it. */
    public static class Characteristic {
    }
}
