package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * What a service costs a day, as dashboard/extraData gives it.
 */
public class DailyCost {
    private String amount;
    private String currency;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
