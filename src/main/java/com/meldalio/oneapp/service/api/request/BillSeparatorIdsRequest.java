package com.meldalio.oneapp.service.api.request;

import java.util.List;

/**
 * The body of POST manageServices/services/billSeparatorDetails: the services asked about.
 */
public class BillSeparatorIdsRequest {
    private final List<String> serviceIds;

    public BillSeparatorIdsRequest(List<String> serviceIds) {
        this.serviceIds = serviceIds;
    }
}
