package com.meldalio.oneapp.service.api.request;

/**
 * The body of POST manageServices/services/billSeparatorDetails.
 */
public class BillSeparatorIdsRequest {
}
