package app.resources;

/**
 * Key-value storage of string and boolean preferences.
 */
public interface PreferenceStore {

    /**
     * The stored string, or null when the key is absent.
     */
    String getString(String key);

    String getString(String key, String defaultValue);

    /**
     * The stored string, or null when the key is absent.
     */
    String getValue(String key);

    /**
     * Stores the value; a null value removes the key.
     */
    void putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void remove(String key);
}
