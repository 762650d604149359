/*
 * Holds two consent settings. skipConsentSummaryScreen is false when omitted.
 * personalizedContentFlag starts as OPTIONAL and is returned without a null check, so a configured
 * value replaces that default.
 */
package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.core.data.cms.IConsentSettings;

/**
 * The "consent" module of the CMS config.
 */
public class ConsentSettings implements IConsentSettings {
    private boolean skipConsentSummaryScreen;
    private PersonalizedConsentState personalizedContentFlag = PersonalizedConsentState.OPTIONAL;

    @Override
    public boolean skipConsentSummaryScreen() {
        return skipConsentSummaryScreen;
    }

    @Override
    public PersonalizedConsentState getPersonalizedContentFlag() {
        return personalizedContentFlag;
    }
}
