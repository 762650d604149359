package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * An add-on of a service, as GET manageServices/addon/{addonID} returns it, and as a category of
 * the add-on lists holds it: its price (0 for a free one) and whether it is active on the service.
 */
public class Addon implements Serializable {

    private String id;

    private String name;

    private double price;

    private String state;

    public Addon(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isFree() {
        return price == 0;
    }

    public boolean isActive() {
        return "ACTIVE".equals(state);
    }
}
