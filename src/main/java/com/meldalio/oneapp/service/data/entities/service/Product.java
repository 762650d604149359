package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

import app.resources.ServiceItem;

/**
 * A product (service) of the user, as GET manageServices/product/{id} returns it.
 */
public class Product implements Serializable {

    private String id;

    private String name;

    private boolean tv;

    private transient ServiceItem category;

    public Product() {
    }

    public Product(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isTv() {
        return tv;
    }

    /**
     * The service of the dashboard this product is; null for a product read from the server.
     */
    public ServiceItem getCategory() {
        return category;
    }
}
