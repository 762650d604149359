package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * The party that agrees to a tariff change, sent with it: its id and name.
 */
public class PartyInfo implements java.io.Serializable {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
