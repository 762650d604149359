package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * A value-added service (an option of a service, such as the bill separator or a second phone
 * number).
 */
public class ValueAddedService {

    private String id;

    private String name;

    private State state;

    public ValueAddedService() {
    }

    public ValueAddedService(String id, String name, State state) {
        this.id = id;
        this.name = name;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    /**
     * The state of a value-added service.
     */
    public enum State {
        ACTIVE,
        INACTIVE
    }
}
