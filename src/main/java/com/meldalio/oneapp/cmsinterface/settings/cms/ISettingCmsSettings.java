package com.meldalio.oneapp.cmsinterface.settings.cms;

/**
 * Consent-screen switches of the settings module in the CMS configuration.
 */
public interface ISettingCmsSettings {

    boolean isConsentThirdVersionEnabled();

    boolean isSimplifiedConsentEnabled();

    boolean isSimplifiedConsentGroupingEnabled();

    boolean isSkippingMandatoryConsentsAllowed();

    boolean isEnableServiceLevelConsent();
}
