package com.meldalio.oneapp.serviceinterface.data;

import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import app.resources.ServicePlacement;

/**
 * A service shown in the dashboard's list: its asset id, the priority of its consumption and its
 * place, with the item the list shows for it. The meta repository loads it and hands it back when
 * its item changes.
 */
public class ServiceMeta {
    private final String assetId;
    private final DashboardConsumptionPriority priority;
    private final ServicePlacement placement;
    private Object serviceItem;

    public ServiceMeta(String assetId, DashboardConsumptionPriority priority, ServicePlacement placement) {
        this.assetId = assetId;
        this.priority = priority;
        this.placement = placement;
    }

    public String getAssetId() {
        return assetId;
    }

    public DashboardConsumptionPriority getPriority() {
        return priority;
    }

    public ServicePlacement getPlacement() {
        return placement;
    }

    public Object getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(Object serviceItem) {
        this.serviceItem = serviceItem;
    }

    @Override
    public String toString() {
        return "ServiceMeta{" + assetId + ", " + priority + ", " + placement + "}";
    }
}
