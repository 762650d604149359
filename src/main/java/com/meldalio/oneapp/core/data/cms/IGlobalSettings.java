package com.meldalio.oneapp.core.data.cms;

/**
 * App-wide switches from the CMS configuration.
 */
public interface IGlobalSettings {

    boolean enableChristmasTheme();

    boolean isPinProtectionEnabled();

    boolean isEnableProfilePin();

    boolean isAllowRemovalOfProfilePin();
}
