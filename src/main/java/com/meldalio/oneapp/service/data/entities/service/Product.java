package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * A product (service) of the user, as GET manageServices/product/{id} returns it.
 */
public class Product implements Serializable {

    private String id;

    private String name;

    private String category;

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

    public String getCategory() {
        return category;
    }
}
