package com.meldalio.oneapp.core.data.cms;

/**
 * Consent settings from the CMS configuration.
 */
public interface IConsentSettings {

    boolean skipConsentSummaryScreen();

    /**
     * Overrides the mandatory flag of personalized-content consents; null keeps each consent's own
     * flag.
     */
    PersonalizedConsentState getPersonalizedContentFlag();

    enum PersonalizedConsentState {
        MANDATORY,
        OPTIONAL
    }
}
