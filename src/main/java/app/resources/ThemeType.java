package app.resources;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The themes the theme screen offers: each with its title and description (string resources) and
 * the AppCompatDelegate night mode it stands for.
 */
public enum ThemeType {
    LIGHT(R.string.theme_light_title, R.string.theme_light_description, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(R.string.theme_dark_title, R.string.theme_dark_description, AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM(R.string.theme_system_title, R.string.theme_system_description, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    public final int resStr;
    public final int description;
    public final int nightMode;

    ThemeType(int resStr, int description, int nightMode) {
        this.resStr = resStr;
        this.description = description;
        this.nightMode = nightMode;
    }

    /**
     * The theme of a night mode; any mode other than yes or no is the system's.
     */
    public static ThemeType fromNightMode(int nightMode) {
        for (ThemeType type : values()) {
            if (type.nightMode == nightMode) {
                return type;
            }
        }
        return SYSTEM;
    }
}
