package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * The answer of GET manageServices/billingCycles/{billingAccountId}.
 */
public class BillingCyclesResponse {
}
