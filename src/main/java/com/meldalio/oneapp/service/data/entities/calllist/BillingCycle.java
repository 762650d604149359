package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * One billing cycle of a billing account: its id and the days it runs from and to.
 */
public class BillingCycle {
    private String id;
    private String startDate;
    private String endDate;

    public String getId() {
        return id;
    }

    /** The cycle as the call list names it: its first and last day. */
    public String getLabel() {
        return startDate + " – " + endDate;
    }
}
