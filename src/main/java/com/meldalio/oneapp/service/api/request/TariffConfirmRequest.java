package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH manageOffer/confirmOrder.
 */
public class TariffConfirmRequest {
}
