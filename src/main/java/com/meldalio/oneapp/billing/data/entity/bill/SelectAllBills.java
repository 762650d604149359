package com.meldalio.oneapp.billing.data.entity.bill;

/**
 * A presenter of the unpaid-bills widget that can have every bill selected at once.
 */
public interface SelectAllBills {
    boolean isAllSelected();
}
