package com.meldalio.oneapp.service.api.response;

/**
 * The answer of POST manageServices/services/billSeparatorDetails.
 */
public class BillSeparatorIdResponse {
}
