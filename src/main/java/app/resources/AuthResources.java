/*
 * Gives the auth forms' error and hint strings short names grouped under Strings, each an alias of
 * an R.string id, so form code can use names like Strings.pinError instead of the longer resource
 * names.
 */
package app.resources;

/**
 * Resource ids of the auth screens, by symbolic name.
 */
public final class AuthResources {

    private AuthResources() {
    }

    public static final class Strings {
        /**
         * Private constructor: Strings only holds static constants.
         */
        private Strings() {
        }

        // pin request and recovery forms
        public static final int fieldRequiredError = R.string.auth_field_required_error;
        /**
         * A missing and an invalid mobile number have separate constants, each mapped to its own
         * R.string id.
         */
        public static final int mobileNumberRequiredError = R.string.auth_mobile_number_required_error;
        public static final int mobileNumberInvalidError = R.string.auth_mobile_number_invalid_error;

        // connect-service pin form
        public static final int mobileNumberPatternError = R.string.connect_service_mobile_number_pattern_error;
        public static final int identifierPatternError = R.string.connect_service_identifier_pattern_error;
        public static final int mobileNumberDetails = R.string.connect_service_mobile_number_details;
        public static final int pinError = R.string.connect_service_pin_error;
        public static final int mobilePinError = R.string.connect_service_mobile_pin_error;
        /**
         * The per-service pin errors sit beside the general pinError, and each is its own R.string
         * entry.
         */
        public static final int televisionPinError = R.string.connect_service_television_pin_error;
        public static final int fixedVoicePinError = R.string.connect_service_fixed_voice_pin_error;
        public static final int fixedInternetPinError = R.string.connect_service_fixed_internet_pin_error;
        public static final int mobileInternetPinError = R.string.connect_service_mobile_internet_pin_error;
    }
}
