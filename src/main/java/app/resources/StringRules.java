package app.resources;

import java.util.regex.Pattern;

/**
 * Text rules shared by the app's forms and settings. {@link #configure} runs once at start with
 * the app's country, so phone numbers are read against that country everywhere.
 */
public final class StringRules {

    public static final StringRules INSTANCE = new StringRules();

    // --- Prepaid balance transfer

    /** A rule set starting with the given rule and its message. */
    public static RuleSet satisfy(StringPredicate rule, CharSequence message) {
        return RuleSet.create(rule, message);
    }

    /** A rule set whose rules apply only to values the condition holds for. */
    public static RuleSet when(StringPredicate condition) {
        return new RuleSet().onlyWhen(condition);
    }

    /**
     * A value with at least one character.
     */
    public static final StringPredicate NOT_EMPTY = new StringPredicate() {
        @Override
        public boolean test(String value) {
            return !value.isEmpty();
        }
    };

    /**
     * The same rule as {@link #NOT_EMPTY}.
     */
    public static final StringPredicate notEmpty = NOT_EMPTY;

    /**
     * A value with at least one character other than white space.
     */
    public static final StringPredicate REQUIRED = new StringPredicate() {
        @Override
        public boolean test(String value) {
            return !value.trim().isEmpty();
        }
    };

    /**
     * Accepts every value: the field may be left as it is.
     */
    public static final StringPredicate OPTIONAL = new StringPredicate() {
        @Override
        public boolean test(String value) {
            return true;
        }
    };

    /**
     * The same rule as {@link #OPTIONAL}, a start for rule sets whose own rules follow.
     */
    public static final StringPredicate basePredicate = OPTIONAL;

    /**
     * A user name: one word, without white space.
     */
    public static final RegexRule usernameRule = new RegexRule(Pattern.compile("\\S+"));

    /**
     * A value of 1 to 128 characters, the longest value the app's text fields take.
     */
    public static final LengthRule LENGTH_RANGE = new LengthRule(1, 128);

    /**
     * A value with at least one character other than white space somewhere in it.
     */
    public static final PatternRule PATTERN = new PatternRule(Pattern.compile("\\S"));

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
