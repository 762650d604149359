package com.meldalio.oneapp.service.data.entities.manageshareddata;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.util.List;

/**
 * The answer of GET manageServices/v2/manageSharedData/{serviceId}, POST
 * manageServices/v2/updateSharedData/{parentVasId}.
 */
public class SharedDataDetail {
    private String parentVasId;
    private String name;
    private List<ValueAddedService> valueAddedServices;

    /** The shared data option, whose members are changed under its id. */
    public String getParentVasId() {
        return parentVasId;
    }

    public String getName() {
        return name;
    }

    /** The services the data is shared with, each on (ACTIVE) or off. */
    public List<ValueAddedService> getValueAddedServices() {
        return valueAddedServices;
    }
}
