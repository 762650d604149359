package com.meldalio.oneapp.setting.api.model;

/**
 * A consent as the profile API writes and reads it: which consent, its group, the user's answer and
 * the consent profile it belongs to.
 */
public class BaseConsent {
    private String id;
    private String consentGroup;
    private boolean value;
    private String consentProfileId;

    public String getId() {
        return this.id;
    }

    public String getConsentGroup() {
        return this.consentGroup;
    }

    public boolean getValue() {
        return this.value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public String getConsentProfileId() {
        return this.consentProfileId;
    }

    public void setConsentProfileId(String consentProfileId) {
        this.consentProfileId = consentProfileId;
    }
}
