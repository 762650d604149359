package com.meldalio.oneapp.cmsinterface.settings.cms;

import java.util.List;

/**
 * Consent-screen switches of the settings module in the CMS configuration.
 */
public interface ISettingCmsSettings {

    boolean isConsentThirdVersionEnabled();

    boolean isSimplifiedConsentEnabled();

    boolean isSimplifiedConsentGroupingEnabled();

    boolean isSkippingMandatoryConsentsAllowed();

    boolean isEnableServiceLevelConsent();

    /**
     * The legal documents the settings list, in display order; empty when the CMS lists none.
     */
    List<ILegalDocument> getLegalDocuments();
}
