package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.io.Serializable;

/**
 * A named setting of a value-added service, such as its dataLimit.
 */
public class ServiceCharacteristic implements Serializable {
    private final String name;
    private final String value;

    public ServiceCharacteristic(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
