package com.meldalio.oneapp.service.api.response;

import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import java.util.List;

/**
 * The body of PATCH manageServices/manageBusiness/{manageServiceId} and the answer of GET
 * manageServices/manageBusiness/{manageServiceId}/details, PATCH
 * manageServices/manageBusiness/{manageServiceId}.
 */
public class ManageBusinessCallDetailResponse {
    private List<String> phoneNumbers;
    /** The business-call services with their time rules. */
    private List<VasService> valueAddedServices;

    public ManageBusinessCallDetailResponse(List<String> phoneNumbers, List<VasService> valueAddedServices) {
        this.phoneNumbers = phoneNumbers;
        this.valueAddedServices = valueAddedServices;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<VasService> getValueAddedServices() {
        return valueAddedServices;
    }
}
