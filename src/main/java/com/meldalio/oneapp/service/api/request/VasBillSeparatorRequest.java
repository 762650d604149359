package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH manageServices/billSeparator/{serviceId}.
 */
public class VasBillSeparatorRequest {
}
