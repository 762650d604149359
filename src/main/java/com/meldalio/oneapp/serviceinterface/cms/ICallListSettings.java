package com.meldalio.oneapp.serviceinterface.cms;

/**
 * The CMS settings of a service's call list.
 */
public interface ICallListSettings {

    /** How many past months the list offers; 0 leaves it to the app (12). */
    int getLastMonthCount();

    /** Whether the list goes by the billing account's cycles instead of calendar months. */
    boolean isBillingCycleFlowEnabled();

    /** How many billing cycles are asked for. */
    int getBillingCycleCount();

    boolean isFilterActionEnabled();

    boolean isSearchActionEnabled();

    /** How many calls a page of a billing cycle holds. */
    int getCallListPageCount();
}
