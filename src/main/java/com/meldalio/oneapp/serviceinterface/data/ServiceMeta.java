package com.meldalio.oneapp.serviceinterface.data;

import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import app.resources.NameFormatter;
import app.resources.ServiceItem;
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

    /**
     * The name the list shows: the service's label, else its name, else its id as a number.
     */
    public String getFormattedName(NameFormatter formatter) {
        ServiceItem item = (ServiceItem) serviceItem;
        if (item != null && item.asset != null) {
            if (item.asset.getLabel() != null) {
                return item.asset.getLabel();
            }
            if (item.asset.getName() != null) {
                return item.asset.getName();
            }
        }
        return formatter.format(assetId);
    }

    /**
     * The badge of the bundle the service's home gateway belongs to; none here.
     */
    public Integer getBundleResId() {
        return null;
    }

    /**
     * The id of the service's home gateway; null for a service without one.
     */
    public String getHgwId() {
        return null;
    }

    @Override
    public String toString() {
        return "ServiceMeta{" + assetId + ", " + priority + ", " + placement + "}";
    }
}
