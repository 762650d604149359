/*
 * Backs each primitive getter with a nullable Boolean. Boolean.TRUE.equals gives true only for an
 * explicit true, so null, false and an absent key all yield false without unboxing a null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.analytics;

import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings;

/**
 * Switches missing from the configuration read as off.
 */
public class AnalyticsSettings implements IAnalyticsSettings {

    private Boolean enableMoengageLocationServices;

    private Boolean enableAdform;

    @Override
    public boolean isEnableMoengageLocationServices() {
        return Boolean.TRUE.equals(enableMoengageLocationServices);
    }

    @Override
    public boolean isEnableAdform() {
        return Boolean.TRUE.equals(enableAdform);
    }
}
