package app.resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Parses and formats phone numbers against the app's country. Numbers may be typed with "+",
 * "00", the national trunk "0" or without any prefix; each is normalised to the country calling
 * code plus the national significant number. The country is set once at start from the
 * environment ({@link StringRules#configure}).
 */
@Singleton
public class PhoneNumberTool {

    private static final Map<String, String> REGION_CALLING_CODES = new HashMap<>();

    static {
        String[] pairs = {
                "AL", "355", "AT", "43", "BA", "387", "BG", "359", "CH", "41", "CZ", "420", "DE", "49",
                "GR", "30", "HR", "385", "HU", "36", "ME", "382", "MK", "389", "NL", "31", "PL", "48",
                "RO", "40", "RS", "381", "SI", "386", "SK", "421", "GB", "44", "US", "1"};
        for (int i = 0; i < pairs.length; i += 2) {
            REGION_CALLING_CODES.put(pairs[i], pairs[i + 1]);
        }
    }

    private volatile String callingCode = "";

    @Inject
    public PhoneNumberTool() {
    }

    /**
     * Sets the default country, given as a calling code ("382", "+382", "00382") or as an ISO
     * region ("ME").
     */
    void setDefaultCountryCode(String countryCode) {
        callingCode = toCallingCode(countryCode);
    }

    String getCallingCode() {
        return callingCode;
    }

    /** E.164 form, for example "+38267123456"; the input itself when it holds no digits. */
    public String formatE164(String number) {
        String[] parts = split(number, null);
        if (parts == null) {
            return number;
        }
        return "+" + parts[0] + parts[1];
    }

    /**
     * International display form, for example "+382 67 123 456". {@code countryCode} overrides
     * the default country when not null; {@code defaultValue} is returned for input without
     * digits (the input itself when {@code defaultValue} is null).
     */
    public String formatInternational(String number, String countryCode, String defaultValue) {
        String[] parts = split(number, countryCode);
        if (parts == null) {
            return defaultValue != null ? defaultValue : number;
        }
        StringBuilder out = new StringBuilder("+").append(parts[0]);
        if (parts[0].isEmpty()) {
            return out.append(group(parts[1])).toString();
        }
        return out.append(' ').append(group(parts[1])).toString();
    }

    /**
     * Returns {calling code, national number}; the calling code is empty when it cannot be told
     * apart from the number. Null when the input has no digits.
     */
    String[] split(String number, String countryCode) {
        if (number == null) {
            return null;
        }
        String trimmed = number.trim();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        if (digits.length() == 0) {
            return null;
        }
        String cc = countryCode != null ? toCallingCode(countryCode) : callingCode;
        String all = digits.toString();
        boolean international = trimmed.startsWith("+");
        if (!international && all.startsWith("00")) {
            international = true;
            all = all.substring(2);
        }
        if (international) {
            if (!cc.isEmpty() && all.startsWith(cc)) {
                return new String[]{cc, all.substring(cc.length())};
            }
            return new String[]{"", all};
        }
        if (all.startsWith("0")) {
            return new String[]{cc, all.substring(1)};
        }
        if (!cc.isEmpty() && all.startsWith(cc) && all.length() >= cc.length() + 7) {
            return new String[]{cc, all.substring(cc.length())};
        }
        return new String[]{cc, all};
    }

    /** Groups a national number as "67 123 456": two digits, then groups of three. */
    static String group(String national) {
        if (national.length() <= 4) {
            return national;
        }
        StringBuilder out = new StringBuilder(national.substring(0, 2));
        for (int i = 2; i < national.length(); i += 3) {
            out.append(' ').append(national, i, Math.min(national.length(), i + 3));
        }
        return out.toString();
    }

    private static String toCallingCode(String countryCode) {
        if (countryCode == null) {
            return "";
        }
        String code = countryCode.trim();
        String region = REGION_CALLING_CODES.get(code.toUpperCase(Locale.ROOT));
        if (region != null) {
            return region;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        String result = digits.toString();
        return result.startsWith("00") ? result.substring(2) : result;
    }
}
