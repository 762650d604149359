/*
 * Models one consent item with its texts, link, parent id, nested sub-consents and mandatory flag,
 * plus the nested enum of consent groups. getSimplifiedMandatory lets a consent-settings provider
 * override the stored mandatory flag, but only for consents in the personalized-content group. For
 * every other consent, and whenever the provider has no setting or no flag, the stored flag
 * decides. Each ConsentGroup constant supplies a fixed group name string and a title constant.
 */
package com.meldalio.oneapp.setting.api.model;

import com.meldalio.oneapp.core.data.cms.IConsentSettings;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;

import java.util.List;

import app.resources.AppResources2;
import app.resources.ServiceItem2;

public class Consent extends BaseConsent implements ServiceItem2 {
    private String description;
    private String url;
    private String agreeText;
    private String name;
    /**
     * The only field with a setter, so the parent link can be attached after the object is filled.
     */
    private String parentId;
    private String revokeWarningMessage;
    /**
     * Child consents of the same type, handed out by getSubConsents exactly as stored, with no
     * copy and no empty-list replacement.
     */
    private List<Consent> subConsents;
    private boolean mandatory;

    public boolean getMandatory() {
        return this.mandatory;
    }

    /**
     * Checks three things in order: the provider has a consent setting, its personalized-content
     * flag is non-null, and this consent's group equals "PERSONALIZED_CONTENT" ignoring case (the
     * enum's name, since toString isn't overridden). Only when all three hold does the flag
     * decide. Example: flag OPTIONAL on a personalized-content consent stored as mandatory returns
     * false, while the same flag on any other group returns the stored true.
     */
    public boolean getSimplifiedMandatory(IConsentSettingsProvider cfg) {
        if (cfg.getConsentSetting() != null) {
            IConsentSettings.PersonalizedConsentState personalizedContentFlag = cfg.getConsentSetting().getPersonalizedContentFlag();
            if (personalizedContentFlag != null && getConsentGroup().equalsIgnoreCase(ConsentGroup.PERSONALIZED_CONTENT.toString())) {
                // MANDATORY forces true and OPTIONAL forces false; any other flag value keeps the
                // stored flag.
                switch (personalizedContentFlag) {
                    case MANDATORY:
                        return true;
                    case OPTIONAL:
                        return false;
                    default:
                        return this.mandatory;
                }
            }
        }
        return this.mandatory;
    }

    public String getDescription() {
        return this.description;
    }

    public String getUrl() {
        return this.url;
    }

    public String getAgreeText() {
        return this.agreeText;
    }

    public String getName() {
        return this.name;
    }

    public List<Consent> getSubConsents() {
        return this.subConsents;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRevokeWarningMessage() {
        return this.revokeWarningMessage;
    }

    /**
     * Inside Consent this nested enum shadows the top-level ConsentGroup class of the same
     * package, so code here that means the response model has to use its full name.
     */
    public enum ConsentGroup {
        TERMS_OF_SERVICE {
            @Override
            public final int getConsentGroupTitle() {
                return AppResources2.ConsentStrings.termsOfServiceTitle;
            }

            @Override
            public final String getConsentGroupName() {
                return "termsOfService";
            }
        },
        GDPR_STATEMENT {
            @Override
            public final int getConsentGroupTitle() {
                return AppResources2.ConsentStrings.gdprStatementTitle;
            }

            @Override
            public final String getConsentGroupName() {
                return "gdprStatement";
            }
        },
        PERSONALIZED_CONTENT {
            @Override
            public final int getConsentGroupTitle() {
                return AppResources2.ConsentStrings.personalizedContentTitle;
            }

            @Override
            public final String getConsentGroupName() {
                return "personalizedContent";
            }
        },
        /**
         * This group and the next three have no title constant and return 0 from
         * getConsentGroupTitle.
         */
        GDPR_NECESSARY {
            @Override
            public final String getConsentGroupName() {
                return "gdprNecessary";
            }

            @Override
            public final int getConsentGroupTitle() {
                return 0;
            }
        },
        GDPR_ANALYTICS {
            @Override
            public final String getConsentGroupName() {
                return "gdprAnalytics";
            }

            @Override
            public final int getConsentGroupTitle() {
                return 0;
            }
        },
        GDPR_PERSONALIZATION {
            @Override
            public final String getConsentGroupName() {
                return "gdprPersonalization";
            }

            @Override
            public final int getConsentGroupTitle() {
                return 0;
            }
        },
        GDPR_ANALYTICS_TECHNICAL {
            @Override
            public final String getConsentGroupName() {
                return "gdprAnalyticsTechnical";
            }

            @Override
            public final int getConsentGroupTitle() {
                return 0;
            }
        },
        /**
         * Its group name is "others", not a camelCase form of the constant name as for the other
         * groups.
         */
        OTHER_CONSENT {
            @Override
            public final int getConsentGroupTitle() {
                return AppResources2.ConsentStrings.otherConsentsTitle;
            }

            @Override
            public final String getConsentGroupName() {
                return "others";
            }
        };

        /**
         * Fixed camelCase key per constant; for example, GDPR_ANALYTICS_TECHNICAL gives
         * "gdprAnalyticsTechnical".
         */
        public abstract String getConsentGroupName();

        public abstract int getConsentGroupTitle();
    }
}
