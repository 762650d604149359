package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The body of PATCH manageOffer/cancelOrder.
 */
public class TariffCancelRequest {
}
