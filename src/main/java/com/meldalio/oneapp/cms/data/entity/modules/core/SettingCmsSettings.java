package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettings;

/**
 * The "settings" module of the CMS config: how the consent screens behave.
 */
public class SettingCmsSettings implements ISettingCmsSettings {
    private boolean consentThirdVersionEnabled;
    private boolean simplifiedConsentEnabled;
    private boolean simplifiedConsentGroupingEnabled;
    private boolean skippingMandatoryConsentsAllowed;
    private boolean enableServiceLevelConsent;

    @Override
    public boolean isConsentThirdVersionEnabled() {
        return consentThirdVersionEnabled;
    }

    @Override
    public boolean isSimplifiedConsentEnabled() {
        return simplifiedConsentEnabled;
    }

    @Override
    public boolean isSimplifiedConsentGroupingEnabled() {
        return simplifiedConsentGroupingEnabled;
    }

    @Override
    public boolean isSkippingMandatoryConsentsAllowed() {
        return skippingMandatoryConsentsAllowed;
    }

    @Override
    public boolean isEnableServiceLevelConsent() {
        return enableServiceLevelConsent;
    }
}
