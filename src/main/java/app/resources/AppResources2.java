package app.resources;

/**
 * Resource identifiers of the settings and consent screens, grouped by kind.
 */
public final class AppResources2 {

    private AppResources2() {
    }

    /**
     * The titles of the consent groups.
     */
    public static final class ConsentStrings {
        public static final int termsOfServiceTitle = R.string.consent_terms_of_service_title;
        public static final int gdprStatementTitle = R.string.consent_gdpr_statement_title;
        public static final int personalizedContentTitle = R.string.consent_personalized_content_title;
        public static final int otherConsentsTitle = R.string.consent_other_consents_title;

        private ConsentStrings() {
        }
    }
}
