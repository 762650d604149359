package app.resources;

import androidx.appcompat.app.AppCompatDelegate;

import javax.inject.Inject;

/**
 * Reads and stores the theme chosen in the settings, stored as an AppCompatDelegate night mode under
 * "AppTheme" in the global preferences.
 */
public class ThemeUtil {
    private final CoreGlobalPrefs globalPrefs;

    @Inject
    public ThemeUtil(CoreGlobalPrefs globalPrefs) {
        this.globalPrefs = globalPrefs;
    }

    /**
     * MODE_NIGHT_YES or MODE_NIGHT_NO when one was chosen, otherwise MODE_NIGHT_FOLLOW_SYSTEM.
     */
    public int getNightMode() {
        int mode = globalPrefs.preferences.getInt("AppTheme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return mode;
        }
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    /**
     * Stores the chosen night mode and applies it to the app at once.
     */
    public void setNightMode(int mode) {
        globalPrefs.preferences.putInt("AppTheme", mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
