package app.resources;

import javax.inject.Inject;

/**
 * Handed to the home builder for the menu configuration it keeps.
 */
public class ConfigCache {

    @Inject
    public ConfigCache() {
    }
}
