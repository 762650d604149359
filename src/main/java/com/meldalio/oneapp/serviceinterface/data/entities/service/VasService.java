package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.io.Serializable;
import java.util.List;

/**
 * A value-added service of the business calls with its time rules.
 */
public class VasService implements Serializable {
    private List<ServiceStateRule> serviceStateRules;

    public List<ServiceStateRule> getServiceStateRules() {
        return serviceStateRules;
    }

    public void setServiceStateRules(List<ServiceStateRule> serviceStateRules) {
        this.serviceStateRules = serviceStateRules;
    }
}
