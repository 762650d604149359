package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings the login flows write, kept in the shared preferences file "Settings".
 * {@link #editor} and {@link #storage} are the same store; each write is applied at once.
 */
public class MqttConnectionFactory {

    private static final String PREFERENCES_NAME = "Settings";

    public final Store editor;
    public final Store storage;

    public MqttConnectionFactory(Context context) {
        this.editor = new Store(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        this.storage = editor;
    }

    /** Writes string settings. */
    public static final class Store {

        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public void put(String key, String value) {
            putString(key, value);
        }
    }
}
