package app.resources;

import android.content.SharedPreferences;

/**
 * Key-value access to one SharedPreferences file, for the small stores built on it (the debug
 * settings, the notification consent time). Every write is applied at once.
 */
public class PreferenceStorage extends Prefs.Store {

    public PreferenceStorage(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
