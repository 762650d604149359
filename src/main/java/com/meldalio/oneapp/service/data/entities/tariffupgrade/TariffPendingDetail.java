package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * The answer of GET manageOffer/fetchPendingOrder.
 */
public class TariffPendingDetail {
}
