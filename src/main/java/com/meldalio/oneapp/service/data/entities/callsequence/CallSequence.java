package com.meldalio.oneapp.service.data.entities.callsequence;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

/**
 * One call sequence of a service: its id, name, description and whether it is active.
 */
public class CallSequence {

    private String id;

    private String name;

    private String description;

    private ValueAddedService.State state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ValueAddedService.State getState() {
        return state;
    }
}
