/*
 * Exposes two billing settings. enableBalanceCentricView is a primitive that reads false when
 * omitted. showMoreThan10UnpaidBillsB2C is kept as the config's raw string and is null when
 * omitted.
 */
package com.meldalio.oneapp.cms.data.entity.modules.billing;

import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;

/**
 * The CMS configuration's billing module.
 */
public class BillingSettings implements IBillingSettings {
    private boolean enableBalanceCentricView;
    private String showMoreThan10UnpaidBillsB2C;

    @Override
    public boolean isEnableBalanceCentricView() {
        return enableBalanceCentricView;
    }

    @Override
    public String getShowMoreThan10UnpaidBillsB2C() {
        return showMoreThan10UnpaidBillsB2C;
    }
}
