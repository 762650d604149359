package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's core preferences. {@link #prefs}, {@link #preferences}, {@link #store} and
 * {@link #storage} are the same {@link Store}, so a value written through one is read through
 * the others.
 */
@Singleton
public class Prefs {
    public final Store prefs;
    public final Store preferences;
    public final Store store;
    public final Store storage;

    @Inject
    public Prefs(Context context) {
        Store shared = new Store(context.getSharedPreferences(context.getPackageName() + ".prefs", Context.MODE_PRIVATE));
        this.prefs = shared;
        this.preferences = shared;
        this.store = shared;
        this.storage = shared;
    }

    /**
     * Key-value access to one SharedPreferences file; every write is applied at once.
     */
    public static class Store {
        private final SharedPreferences sharedPreferences;

        public Store(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        public boolean contains(String key) {
            return sharedPreferences.contains(key);
        }

        /**
         * Returns null when the key is absent.
         */
        public String getString(String key) {
            return sharedPreferences.getString(key, null);
        }

        public String getString(String key, String defaultValue) {
            return sharedPreferences.getString(key, defaultValue);
        }

        /**
         * Returns null when the key is absent.
         */
        public String getStringValue(String key) {
            return sharedPreferences.getString(key, null);
        }

        public void putString(String key, String value) {
            sharedPreferences.edit().putString(key, value).apply();
        }

        public void putLong(String key, long value) {
            sharedPreferences.edit().putLong(key, value).apply();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }

        public int getInt(String key, int defaultValue) {
            return sharedPreferences.getInt(key, defaultValue);
        }

        public void putInt(String key, int value) {
            sharedPreferences.edit().putInt(key, value).apply();
        }

        public void remove(String key) {
            sharedPreferences.edit().remove(key).apply();
        }
    }
}
