package com.meldalio.oneapp.billinginterface.cms;

/**
 * The billing module's CMS settings.
 */
public interface IBillingSettings {
    /**
     * True shows the unpaid amount per billing account, false the unpaid bills themselves.
     */
    boolean isEnableBalanceCentricView();

    /**
     * The page that lists the bills when there are more than ten of them.
     */
    String getShowMoreThan10UnpaidBillsB2C();
}
