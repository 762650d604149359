/*
 * Read-only holder of the consent switches and the legal documents, served through
 * ISettingCmsSettings and LegalDocument. No code here writes a field, so each switch reads false
 * and the list stays empty unless the fields are filled from outside when the object is created.
 */
package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.cmsinterface.settings.cms.ILegalDocument;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The "settings" module of the CMS config: how the consent screens behave.
 */
public class SettingCmsSettings implements ISettingCmsSettings {
    private boolean consentThirdVersionEnabled;
    private boolean simplifiedConsentEnabled;
    private boolean simplifiedConsentGroupingEnabled;
    private boolean skippingMandatoryConsentsAllowed;
    private boolean enableServiceLevelConsent;
    /**
     * Starts empty so that a configuration with no documents still gives a list.
     */
    private List<LegalDocument> legalDocuments = new ArrayList<>();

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

    @Override
    public List<ILegalDocument> getLegalDocuments() {
        // Returns a new list on each call, so a caller that changes it leaves the stored documents
        // untouched, and a null field reads as an empty list. The copy also widens LegalDocument
        // to ILegalDocument.
        return legalDocuments == null ? new ArrayList<>() : new ArrayList<>(legalDocuments);
    }

    public static class LegalDocument implements ILegalDocument {
        private String title;
        private String url;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
