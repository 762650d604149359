package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * The answer of POST manageOffer/fetchTariffDetails.
 */
public class PlanChangeDetail {
}
