package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The body of POST manageServices/orders.
 */
public class ProductOrderRequest {
}
