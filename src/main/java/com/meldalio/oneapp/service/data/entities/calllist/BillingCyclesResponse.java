package com.meldalio.oneapp.service.data.entities.calllist;

import java.util.Collections;
import java.util.List;

/**
 * The answer of GET manageServices/billingCycles/{billingAccountId}.
 */
public class BillingCyclesResponse {
    private List<BillingCycle> billingCycles;

    /** The account's cycles, newest first; empty when it has none. */
    public List<BillingCycle> getBillingCycles() {
        return billingCycles == null ? Collections.emptyList() : billingCycles;
    }
}
