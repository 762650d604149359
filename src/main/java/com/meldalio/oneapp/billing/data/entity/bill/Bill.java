package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/**
 * A bill of a billing account as the billing API sends it; its due date is an ISO date.
 */
public class Bill implements Serializable {
    protected String id;
    protected String billDate;
    protected String paymentDueDate;

    public String getPaymentDueDate() {
        return paymentDueDate;
    }
}
