/*
 * Routes SettingValueListener callbacks to DebugPreferenceStore: a string value sets the API base
 * URL, and the enabled flag maps to file logging.
 */
package app.resources;

public final class DebugPreferencesAdapter implements SettingValueListener {
    protected DebugPreferenceStore preferences;

    public DebugPreferencesAdapter(DebugPreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setValue(final String value) {
        // The value is stored without any checks.
        preferences.setApiBaseUrl(value);
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        preferences.setFileLoggingEnabled(isEnabled);
    }

    @Override
    public boolean isEnabled() {
        return preferences.isFileLoggingEnabled();
    }
}
