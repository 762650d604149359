package com.meldalio.oneapp.auth.api.response;

import java.util.List;

import app.resources.ServiceAsset;

/**
 * Answer to addServices/: the services added to the profile, those that could not be added, and
 * the server's message about them.
 */
public class DiscoverServicesResponse {

    private List<ServiceAsset> addedServices;
    private List<ServiceAsset> nonAddedServices;
    private String message;

    /**
     * Null when the server lists none.
     */
    public List<ServiceAsset> getAddedServices() {
        return addedServices;
    }

    /**
     * Null when the server lists none.
     */
    public List<ServiceAsset> getNonAddedServices() {
        return nonAddedServices;
    }

    public String getMessage() {
        return message;
    }
}
