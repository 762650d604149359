/*
 * Each constant is one settings or profile landing card. It holds string resource ids for the
 * card's title and description, and a drawable id for its icon.
 */
package app.resources;

/**
 * The entries of the settings and profile landing: the title, description and icon of each card.
 * The landing's presenter lists them and its router opens the screen of the one clicked.
 */
public enum ItemData implements SettingData {
    SERVICES(R.string.settings_services_title, R.string.settings_services_description),
    PROFILE_SERVICES(R.string.settings_profile_services_title, R.string.settings_profile_services_description),
    SHARED_SERVICES(R.string.shared_services_title, R.string.settings_shared_services_description),
    PROFILE_PIN(R.string.manage_profile_pin_title, R.string.manage_profile_pin_description),
    SAVED_CARDS(R.string.settings_saved_cards_title, R.string.settings_saved_cards_description),
    BILLING_ADDRESS(R.string.settings_billing_address_title, R.string.settings_billing_address_description),
    CONSENTS(R.string.settings_consents_title, R.string.settings_consents_description),
    LANGUAGE(R.string.settings_language_title, R.string.settings_language_description),
    THEME(R.string.settings_theme_title, R.string.settings_theme_description),
    SCREEN_LOCK(R.string.settings_screen_lock_title, R.string.settings_screen_lock_description),
    TV_PIN(R.string.settings_tv_pin_title, R.string.settings_tv_pin_description),
    LEGAL(R.string.settings_legal_title, R.string.settings_legal_description),
    LOGOUT(R.string.settings_logout_title, R.string.settings_logout_description),
    INTERNAL_TOOL(R.string.settings_internal_tool_title, R.string.settings_internal_tool_title);

    /**
     * These are resource ids, not texts; they must be resolved against resources before they are
     * shown.
     */
    public final int title;
    public final int description;
    /**
     * This is a field initializer, not a constructor argument, so every constant gets this same
     * drawable id.
     */
    public final int icon = AppResources2.DrawableIds.defaultIcon;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances.
     */
    ItemData(int title, int description) {
        this.title = title;
        this.description = description;
    }
}
