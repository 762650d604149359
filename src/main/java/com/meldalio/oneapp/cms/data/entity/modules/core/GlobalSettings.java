package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

/**
 * The "global" module of the CMS config.
 */
public class GlobalSettings implements IGlobalSettings {
    private boolean enableChristmasTheme;
    private boolean pinProtectionEnabled;
    private boolean enableProfilePin;
    private boolean allowRemovalOfProfilePin;

    @Override
    public boolean enableChristmasTheme() {
        return enableChristmasTheme;
    }

    @Override
    public boolean isPinProtectionEnabled() {
        return pinProtectionEnabled;
    }

    @Override
    public boolean isEnableProfilePin() {
        return enableProfilePin;
    }

    @Override
    public boolean isAllowRemovalOfProfilePin() {
        return allowRemovalOfProfilePin;
    }
}
