package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * The body of POST manageOffer/fetchTariffDetails.
 */
public class CustomizeTariffDetail {
}
