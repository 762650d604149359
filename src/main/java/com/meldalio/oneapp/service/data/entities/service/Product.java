package com.meldalio.oneapp.service.data.entities.service;

/**
 * A product (service) of the user, as GET manageServices/product/{id} returns it.
 */
public class Product {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
