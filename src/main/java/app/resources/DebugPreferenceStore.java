/*
 * Reads and writes two debug settings in PreferenceStorage under fixed keys: the API base URL and
 * a file-logging flag.
 */
package app.resources;

public final class DebugPreferenceStore {
    protected PreferenceStorage storage;

    public DebugPreferenceStore(PreferenceStorage storage) {
        this.storage = storage;
    }

    public void setApiBaseUrl(String newurl) {
        this.storage.putString("Preferences.API_BASE_URL", newurl);
    }

    public void setFileLoggingEnabled(boolean enabled) {
        this.storage.putBoolean("Preferences.FILE_LOGGING_ENABLED", enabled);
    }

    /**
     * Reports false until the flag has been stored.
     */
    public boolean isFileLoggingEnabled() {
        return this.storage.getBoolean("Preferences.FILE_LOGGING_ENABLED", false);
    }
}
