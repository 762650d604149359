package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * A bill of a billing account, by its id and date.
 */
public class BillingDateResponse implements Serializable {
    private String id;
    private String billDate;

    public String getId() {
        return id;
    }

    public String getBillDate() {
        return billDate;
    }
}
