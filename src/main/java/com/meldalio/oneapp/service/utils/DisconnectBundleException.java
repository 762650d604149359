package com.meldalio.oneapp.service.utils;

import java.util.List;

/**
 * A bundle's disconnection in which no service was disconnected: the labels of those that failed.
 */
public class DisconnectBundleException extends RuntimeException {
    private final List<String> failedServices;

    public DisconnectBundleException(List<String> failedServices) {
        super("Not disconnected: " + failedServices);
        this.failedServices = failedServices;
    }

    public List<String> getFailedServices() {
        return failedServices;
    }
}
