package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of GET dashboard/product/{id}/.
 */
public class DashboardConsumption {
    /**
     * The product of the service's home gateway, as the home-gateway API takes it; null for a
     * service without one.
     */
    private String encryptedHgwProductId;

    public String getEncryptedHgwProductId() {
        return encryptedHgwProductId;
    }
}
