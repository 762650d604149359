package com.meldalio.oneapp.service.data.entities.service;

import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import java.util.List;

/**
 * The answer of GET dashboard/product/{id}/.
 */
public class DashboardConsumption {
    /**
     * The product of the service's home gateway, as the home-gateway API takes it; null for a
     * service without one.
     */
    private String encryptedHgwProductId;

    /**
     * The service's consumption: what is left of each of its units.
     */
    private List<Consumption> consumptions;

    public String getEncryptedHgwProductId() {
        return encryptedHgwProductId;
    }

    public List<Consumption> getConsumptions() {
        return consumptions;
    }

    /**
     * One unit of a service (data, minutes, ...): what is left of its total, and whether the
     * dashboard shows it first.
     */
    public static class Consumption {
        private String name;
        private DashboardConsumptionPriority priority;
        private String remaining;
        private String total;
        private String unit;

        public String getName() {
            return name;
        }

        public DashboardConsumptionPriority getPriority() {
            return priority;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getTotal() {
            return total;
        }

        public String getUnit() {
            return unit;
        }
    }
}
