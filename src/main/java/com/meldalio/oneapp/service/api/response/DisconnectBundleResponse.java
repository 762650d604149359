package com.meldalio.oneapp.service.api.response;

import java.util.List;

/**
 * The answer of DELETE profiles/{id}/bundles/{bundleId}: the services that were disconnected, those
 * that failed to, and the text to show.
 */
public class DisconnectBundleResponse {

    private List<ServiceDto> disconnectedServices;

    private List<ServiceDto> servicesFailedToDisconnect;

    private String message;

    public List<ServiceDto> getDisconnectedServices() {
        return disconnectedServices;
    }

    public List<ServiceDto> getServicesFailedToDisconnect() {
        return servicesFailedToDisconnect;
    }

    public String getMessage() {
        return message;
    }
}
