package com.meldalio.oneapp.service.api.response;

/**
 * The answer of POST manageServices/orders.
 */
public class ProductOrderResponse {
}
