package com.meldalio.oneapp.service.data.entities.service;

/**
 * The body of POST manageServices/esimOrder.
 */
public class ESimRequest {
    private final String serviceId;

    public ESimRequest(String serviceId) {
        this.serviceId = serviceId;
    }
}
