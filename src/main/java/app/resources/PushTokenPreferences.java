/*
 * Reads and writes the last saved push token and the current push token as strings in a
 * PreferenceStore, under two fixed keys.
 */
package app.resources;

public final class PushTokenPreferences {
    protected final PreferenceStore storage;

    public PushTokenPreferences(PreferenceStore preferenceStore) {
        this.storage = preferenceStore;
    }

    public final String getLastSavedPushToken() {
        return this.storage.getString("Preferences.LAST_SAVED_PUSH_TOKEN");
    }

    public final void setLastSavedPushToken(String lastSavedPushToken) {
        this.storage.putString("Preferences.LAST_SAVED_PUSH_TOKEN", lastSavedPushToken);
    }

    public final String getCurrentPushToken() {
        // The key ends with a space; getter and setter must keep the identical string, or stored
        // tokens would no longer be found.
        return this.storage.getString("Preferences.CURRENT_PUSH_TOKEN ");
    }

    public final void setCurrentPushToken(String currentPushToken) {
        this.storage.putString("Preferences.CURRENT_PUSH_TOKEN ", currentPushToken);
    }
}
