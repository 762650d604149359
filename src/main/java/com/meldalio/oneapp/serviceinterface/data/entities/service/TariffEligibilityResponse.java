package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The answer of GET manageOffer/checkTariffEligibility.
 */
public class TariffEligibilityResponse {
}
