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
}
