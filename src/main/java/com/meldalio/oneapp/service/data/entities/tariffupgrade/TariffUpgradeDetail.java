package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * The answer of POST manageOffer/fetchOfferDetails.
 */
public class TariffUpgradeDetail {
}
