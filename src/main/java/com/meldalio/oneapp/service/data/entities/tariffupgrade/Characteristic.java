package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * One chosen value of a customizable tariff attribute, sent with a tariff upgrade.
 */
public class Characteristic {

    private String name;

    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
