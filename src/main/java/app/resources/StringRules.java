package app.resources;

/**
 * Text rules shared by the app's forms and settings. {@link #configure} runs once at start with
 * the app's country, so phone numbers are read against that country everywhere.
 */
public final class StringRules {

    public static final StringRules INSTANCE = new StringRules();

    private StringRules() {
    }

    public static void configure(String countryCode, PhoneNumberTool phoneNumberTool) {
        if (phoneNumberTool != null) {
            phoneNumberTool.setDefaultCountryCode(countryCode);
        }
    }

    /**
     * Whether a consent with this name is left out of the locally stored consent values: a
     * consent without a name has no key to be stored under.
     */
    public boolean isExcluded(String consentName) {
        return consentName == null || consentName.trim().isEmpty();
    }
}
