package app.resources;

/**
 * Checks on texts that may be missing.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /**
     * True for null and for a text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null and for a text of length 0; the name the view code uses for isEmpty.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }
}
