package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.util.Collections;
import java.util.List;

import app.resources.ServiceItem;

/**
 * The details of a product, as the manageServices/.../details reads return them.
 */
public class DetailedProduct implements java.io.Serializable {

    private String id;

    private String billingAccountId;

    private TariffChangeContainer tariffChange;

    private String segment;

    private String tariffName;

    private List<ValueAddedService> valueAddedServices;

    private ServiceItem category;

    private String label;

    private String phoneNumber;

    private boolean voice;

    private boolean prepaid;

    private String slaveSimId;

    private String type;

    private boolean pendingTariffOrder;

    private boolean dataShare;

    private boolean sharedData;

    private boolean callSequences;

    private boolean businessCalls;

    public String getId() {
        return id;
    }

    public String getBillingAccountId() {
        return billingAccountId;
    }

    /** The service's category as the call list filters by it; null when the server sent none. */
    public ServiceItem getCategory() {
        return category;
    }

    /** The name the user gave the service; null for none. */
    public String getLabel() {
        return label;
    }

    /** The service's number (a voice service's own). */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    /** The id of the service's multi-SIM group; null for a service with one SIM. */
    public String getSlaveSimId() {
        return slaveSimId;
    }

    /** MOBILE, or FIXED for fixed internet. */
    public String getType() {
        return type;
    }

    /** Whether a tariff change ordered for the service waits to be confirmed. */
    public boolean hasPendingTariffOrder() {
        return pendingTariffOrder;
    }

    /** Whether the service has a data-share bucket to transfer data from. */
    public boolean hasDataShare() {
        return dataShare;
    }

    /** Whether the service shares its data with other services. */
    public boolean hasSharedData() {
        return sharedData;
    }

    public boolean hasCallSequences() {
        return callSequences;
    }

    /** Whether the service has business calls, with their time rules. */
    public boolean hasBusinessCalls() {
        return businessCalls;
    }

    public TariffChangeContainer getTariffChange() {
        return tariffChange;
    }

    /**
     * The customer segment, "B2C" or "B2B"; null when the server sent none.
     */
    public String getSegment() {
        return segment;
    }

    /** The name of the service's tariff. */
    public String getTariffName() {
        return tariffName;
    }

    /** The service's value-added services with their state; empty when it has none. */
    public List<ValueAddedService> getValueAddedServices() {
        return valueAddedServices == null ? Collections.emptyList() : valueAddedServices;
    }
}
