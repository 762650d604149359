package com.meldalio.oneapp.service.data.entities.service;

/**
 * The body of PATCH manageServices/esimOrder.
 */
public class ESimCancelRequest {
}
