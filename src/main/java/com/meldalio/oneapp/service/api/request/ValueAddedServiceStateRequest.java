/*
 * Carries the single state a value-added service should be switched to; it is set once in the
 * constructor and sent as the whole request body.
 */
package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

/**
 * The body of PATCH v2/manageServices/product/{serviceId}/valueAddedServices/{vasId}/state/,
 * PATCH valueAddedServices/{vasId}/state/.
 */
public class ValueAddedServiceStateRequest {

    private final ValueAddedService.State state;

    public ValueAddedServiceStateRequest(ValueAddedService.State state) {
        this.state = state;
    }
}
