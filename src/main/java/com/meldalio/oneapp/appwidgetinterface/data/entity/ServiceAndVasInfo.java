package com.meldalio.oneapp.appwidgetinterface.data.entity;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

/**
 * A service of the user and its value-added service (the bill separator) as a widget shows them.
 */
public class ServiceAndVasInfo {
    private final String serviceId;
    private final ValueAddedService vas;

    public ServiceAndVasInfo(String serviceId, ValueAddedService vas) {
        this.serviceId = serviceId;
        this.vas = vas;
    }

    public String getServiceId() {
        return serviceId;
    }

    public ValueAddedService getVas() {
        return vas;
    }
}
