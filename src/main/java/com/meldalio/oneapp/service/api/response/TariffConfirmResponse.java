package com.meldalio.oneapp.service.api.response;

/**
 * The answer of PATCH manageOffer/confirmOrder.
 */
public class TariffConfirmResponse {
}
