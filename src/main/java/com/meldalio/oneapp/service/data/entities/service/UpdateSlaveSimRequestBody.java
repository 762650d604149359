package com.meldalio.oneapp.service.data.entities.service;

/**
 * The body of PATCH manageServices/slaveSim/instance/{id}: the new label, name or state of an
 * instance. Fields left null are not sent.
 */
public class UpdateSlaveSimRequestBody {

    private String label;

    private String name;

    private String state;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
