package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The details of a product, as the manageServices/.../details reads return them.
 */
public class DetailedProduct {

    private String id;

    private String billingAccountId;

    private TariffChangeContainer tariffChange;

    private String segment;

    public String getId() {
        return id;
    }

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public TariffChangeContainer getTariffChange() {
        return tariffChange;
    }

    /**
     * The customer segment, "B2C" or "B2B"; null when the server sent none.
     */
    public String getSegment() {
        return segment;
    }
}
