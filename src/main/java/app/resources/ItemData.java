package app.resources;

/**
 * The entries of the settings and profile landing: the title, description and icon of each card.
 * The landing's presenter lists them and its router opens the screen of the one clicked.
 */
public enum ItemData implements SettingData {
    SERVICES(R.string.settings_services_title, R.string.settings_services_description),
    CONSENTS(R.string.settings_consents_title, R.string.settings_consents_description),
    LANGUAGE(R.string.settings_language_title, R.string.settings_language_description),
    THEME(R.string.settings_theme_title, R.string.settings_theme_description),
    SCREEN_LOCK(R.string.settings_screen_lock_title, R.string.settings_screen_lock_description),
    TV_PIN(R.string.settings_tv_pin_title, R.string.settings_tv_pin_description),
    LEGAL(R.string.settings_legal_title, R.string.settings_legal_description),
    LOGOUT(R.string.settings_logout_title, R.string.settings_logout_description);

    public final int title;
    public final int description;
    public final int icon = AppResources2.DrawableIds.defaultIcon;

    ItemData(int title, int description) {
        this.title = title;
        this.description = description;
    }
}
