/*
 * Aliases of R resource ids, grouped by kind as id, layout, string and color, so callers use these
 * shorter names. Each constant equals the R value it copies.
 */
package app.resources;

/**
 * Resources of the consent summary shown after sign-in, under the names its code uses.
 */
public final class SettingsR {

    /**
     * Private, so the holder is never instantiated.
     */
    private SettingsR() {
    }

    public static final class id {
        public static final int imageConsentSummary = R.id.image_consent_summary;
        public static final int submitButton = R.id.submit_button;
        public static final int description = R.id.description;
    }

    public static final class layout {
        public static final int consentSummary = R.layout.consent_summary;
    }

    public static final class string {
        public static final int introductionDescription = R.string.consents_introduction_description;
        public static final int summaryTitle = R.string.consents_summary_title;
    }

    public static final class color {
        public static final int link = R.color.consents_link;
    }
}
