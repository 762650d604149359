package com.meldalio.oneapp.service.api.response;

import java.util.List;

/**
 * The answer of POST manageServices/services/billSeparatorDetails: those of the services asked
 * about that have a bill separator.
 */
public class BillSeparatorIdResponse {
    private List<String> serviceIds;

    public List<String> getServiceIds() {
        return serviceIds;
    }
}
