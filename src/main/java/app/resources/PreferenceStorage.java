package app.resources;

import android.content.SharedPreferences;

/**
 * Key-value access to one SharedPreferences file, for the small stores built on it (the debug
 * settings, the notification consent time). Every write is applied at once.
 */
public class PreferenceStorage {
    private final SharedPreferences sharedPreferences;

    public PreferenceStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
