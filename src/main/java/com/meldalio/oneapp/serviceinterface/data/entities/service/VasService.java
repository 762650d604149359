/*
 * Holds one value-added service as the API reads and writes it: an id that is set only through the
 * constructor, a state string, and two lists (settings and time rules). Callers replace the lists
 * whole through the setters.
 */
package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.io.Serializable;
import java.util.List;

/**
 * A value-added service: the business calls with their time rules, or a service the data is shared
 * with, with its state and settings.
 */
public class VasService implements Serializable {
    private String id;
    private String state;
    private List<ServiceCharacteristic> serviceCharacteristics;
    /**
     * Null until it is set or read in. The getter returns the stored list itself, so changes made
     * to it show in this object.
     */
    private List<ServiceStateRule> serviceStateRules;

    public VasService() {
    }

    /**
     * Sets only the id; the state and both lists stay null.
     */
    public VasService(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ServiceCharacteristic> getServiceCharacteristics() {
        return serviceCharacteristics;
    }

    public void setServiceCharacteristics(List<ServiceCharacteristic> serviceCharacteristics) {
        this.serviceCharacteristics = serviceCharacteristics;
    }

    public List<ServiceStateRule> getServiceStateRules() {
        return serviceStateRules;
    }

    public void setServiceStateRules(List<ServiceStateRule> serviceStateRules) {
        this.serviceStateRules = serviceStateRules;
    }
}
