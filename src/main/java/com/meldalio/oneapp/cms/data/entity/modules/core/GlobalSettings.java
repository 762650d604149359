/*
 * Exposes the global module's legacy app messages and its four flags through IGlobalSettings; each
 * flag is a primitive boolean that reads false when omitted.
 */
package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.LegacyAppMessage;

import java.util.Collections;
import java.util.List;

/**
 * The "global" module of the CMS config.
 */
public class GlobalSettings implements IGlobalSettings {
    private boolean enableChristmasTheme;
    private boolean pinProtectionEnabled;
    private boolean enableProfilePin;
    private boolean allowRemovalOfProfilePin;
    private List<LegacyAppMessage> legacyAppMessages;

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

    @Override
    public List<LegacyAppMessage> getLegacyAppMessages() {
        // A missing list becomes the shared immutable empty list, so callers must not add to it. A
        // present list is the stored list itself, not a copy.
        return legacyAppMessages == null ? Collections.<LegacyAppMessage>emptyList() : legacyAppMessages;
    }
}
