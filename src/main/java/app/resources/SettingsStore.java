package app.resources;

/**
 * Handed to the home gateway presenter for the settings it keeps.
 */
public class SettingsStore {
}
