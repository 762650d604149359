package app.resources;

import javax.inject.Inject;

/**
 * Handed to the home gateway presenter for the settings it keeps.
 */
public class SettingsStore {

    @Inject
    public SettingsStore() {
    }
}
