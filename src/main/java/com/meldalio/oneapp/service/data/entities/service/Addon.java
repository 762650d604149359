package com.meldalio.oneapp.service.data.entities.service;

/**
 * An add-on of a service, as GET manageServices/addon/{addonID} returns it.
 */
public class Addon {

    private String id;

    public String getId() {
        return id;
    }
}
