package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

/**
 * How many bills of the user's billing accounts are unpaid, and their sum.
 */
public class UnpaidBillsSummary {
    private int count;
    private Money amountDue;
}
