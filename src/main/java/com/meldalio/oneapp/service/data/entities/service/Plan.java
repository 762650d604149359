package com.meldalio.oneapp.service.data.entities.service;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;

/**
 * A plan of an add-on offer, with its price. Read from the server; there are no setters.
 */
public class Plan implements Serializable {

    private String id;

    private String name;

    private Price price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasPrice() {
        return price != null;
    }

    public Price getPrice() {
        return price;
    }
}
