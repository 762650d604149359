package app.resources;

import javax.inject.Inject;

/**
 * Handed, lazily, to the MQTT connection factory.
 */
public class SettingsReader {

    @Inject
    public SettingsReader() {
    }
}
