/*
 * Holds the user's billing accounts; the getter gives a new empty list when the field is absent,
 * so callers can iterate without a null check.
 */
package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's billing accounts (SupportTicketApi v2/billingAccounts/summaries).
 */
public class BillingAccounts implements Serializable {
    private List<BillingAccount> billingAccounts;

    public List<BillingAccount> getBillingAccounts() {
        return billingAccounts == null ? new ArrayList<>() : billingAccounts;
    }
}
