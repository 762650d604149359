package com.meldalio.oneapp.core.data.cms;

public interface IConsentSettingsProvider {

    /**
     * Null when the CMS configuration has no consent settings.
     */
    IConsentSettings getConsentSetting();
}
