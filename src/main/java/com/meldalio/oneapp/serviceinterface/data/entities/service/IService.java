package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * A service of the user's profile (a mobile line, a fixed line, TV), as the support form names
 * the service a ticket is about.
 */
public interface IService {

    /** Whether a tariff change of the service is waiting to take effect. */
    enum TariffChangeStatus {
        NO_PENDING_TARIFF_CHANGE,
        PENDING_TARIFF_CHANGE
    }
}
