package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * An offer of an add-on category; the category's type is stamped on it as its group.
 */
public class Offer implements Serializable {

    private String id;

    private String name;

    private transient String internalGroupType;

    public Offer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setInternalGroupType(String internalGroupType) {
        this.internalGroupType = internalGroupType;
    }
}
