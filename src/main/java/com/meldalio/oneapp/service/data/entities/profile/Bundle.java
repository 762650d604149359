package com.meldalio.oneapp.service.data.entities.profile;

import java.io.Serializable;

/**
 * A bundle of the profile that groups several of its services; a service names its bundle by id.
 * Read from the server; there are no setters.
 */
public class Bundle implements Serializable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
