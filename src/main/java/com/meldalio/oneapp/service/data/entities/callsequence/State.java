package com.meldalio.oneapp.service.data.entities.callsequence;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

/**
 * The body of PATCH manageServices/callSequence/{id}: the new state of the call sequence.
 */
public class State {

    private final ValueAddedService.State state;

    public State(ValueAddedService.State state) {
        this.state = state;
    }
}
