package com.meldalio.oneapp.service.api.response;

import org.joda.time.DateTime;

/**
 * The answer of POST manageOffer/upgradeOffer: when the tariff change is expected to complete
 * (ISO-8601 text).
 */
public class UpgradeTariffResponse {

    private String expectedCompletionDateTime;

    /**
     * The expected completion as a date-time, or null when the server sent none.
     */
    public DateTime getExpectedCompletionDateTimeObject() {
        return expectedCompletionDateTime == null ? null : new DateTime(expectedCompletionDateTime);
    }
}
