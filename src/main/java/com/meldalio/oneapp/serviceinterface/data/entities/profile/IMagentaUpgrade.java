package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The kinds and states of an upgrade to a Magenta offer: the kind of upgrade, whether the offer
 * can be taken as a whole, and whether one service can take it.
 */
public interface IMagentaUpgrade {

    /**
     * The kind of upgrade, with the analytics category its screens are tracked under.
     */
    enum Type {
        P2A("Magenta upgrade");

        private final String analyticsCategory;

        Type(String analyticsCategory) {
            this.analyticsCategory = analyticsCategory;
        }

        public String getAnalyticsCategory() {
            return analyticsCategory;
        }
    }

    /**
     * Whether the offer can be taken with the selected services: as they are, with an alternate
     * plan for some of them, or not at all.
     */
    enum MagentaOfferEligibility {
        QUALIFIED,
        ALTERNATE,
        NOT_QUALIFIED
    }

    /**
     * Whether one service can take the offer: as it is, with an alternate plan, or not at all.
     */
    enum ServiceEligibility {
        QUALIFIED,
        ALTERNATE,
        NOT_QUALIFIED
    }
}
