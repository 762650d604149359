package app.resources;

/**
 * Encrypts identifiers (service, home, rule ids) for analytics with the app's cipher tool.
 */
public final class CipherHelper {

    private CipherHelper() {
    }

    /**
     * The value encrypted by the tool; null when there is no tool or no value, or it cannot be
     * encrypted.
     */
    public static String encrypt(AnalyticsConfig tool, String value, Boolean urlSafe) {
        if (tool == null) {
            return null;
        }
        return tool.generateSid(value, Boolean.TRUE.equals(urlSafe));
    }

    /** The id as analytics knows it: the value encrypted by the tool. */
    public static String getAnalyticsId(AnalyticsConfig tool, String value, Boolean urlSafe) {
        return encrypt(tool, value, urlSafe);
    }

    /** The number shown for a service: its id as the tool hides a shown contact; null without a tool. */
    public static String getDisplayNumber(AnalyticsConfig tool, String value, Boolean urlSafe) {
        return tool == null ? null : tool.createContact(value, Boolean.TRUE.equals(urlSafe));
    }

    /**
     * The plain value of one that the tool encrypted. The app holds only the public key, so what it
     * encrypted cannot be read back here: null.
     */
    public static String decrypt(AnalyticsConfig tool, String value, Boolean urlSafe) {
        return null;
    }
}
