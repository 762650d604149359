package app.resources;

/**
 * Hashes identifiers for analytics, so that they can be matched without being sent as they are.
 */
public final class HashUtil {

    /**
     * The SHA-256 hash of the value in lower-case hex; null for a null value.
     */
    public static String hash(String value) {
        return value == null ? null : new HashProfileUtil().hash(value);
    }
}
