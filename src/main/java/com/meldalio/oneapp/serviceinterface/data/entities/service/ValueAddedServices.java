package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.util.List;

/**
 * The body of PATCH v2/valueAddedServices/{parentVasId}, POST
 * manageServices/v2/updateSharedData/{parentVasId} and the answer of GET
 * valueAddedServices/{serviceId}, PATCH v2/valueAddedServices/{parentVasId}.
 */
public class ValueAddedServices {
    private List<ValueAddedService> valueAddedServices;

    public ValueAddedServices(List<ValueAddedService> valueAddedServices) {
        this.valueAddedServices = valueAddedServices;
    }

    public List<ValueAddedService> getValueAddedServices() {
        return valueAddedServices;
    }
}
