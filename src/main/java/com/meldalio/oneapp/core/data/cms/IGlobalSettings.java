package com.meldalio.oneapp.core.data.cms;

/**
 * App-wide switches from the CMS configuration.
 */
public interface IGlobalSettings {

    boolean enableChristmasTheme();

    boolean isPinProtectionEnabled();

    boolean isEnableProfilePin();

    boolean isAllowRemovalOfProfilePin();

    /**
     * The messages for users of the legacy app, in the order of the config; empty when there are
     * none.
     */
    java.util.List<LegacyAppMessage> getLegacyAppMessages();
}
