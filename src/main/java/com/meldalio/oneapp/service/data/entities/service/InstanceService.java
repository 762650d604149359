package com.meldalio.oneapp.service.data.entities.service;

/**
 * One instance (an extra SIM card) of a slave-SIM service. state is "active" for a working
 * instance.
 */
public class InstanceService {

    private String id;

    private String label;

    private String name;

    private String state;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
