package com.meldalio.oneapp.service.data.entities.service;

import java.util.List;

/**
 * The details of a slave-SIM service: its instances, as
 * GET manageServices/slaveSim/{id}/details returns them.
 */
public class SlaveSimInfo {

    private List<InstanceService> instanceServices;

    public List<InstanceService> getInstanceServices() {
        return instanceServices;
    }
}
