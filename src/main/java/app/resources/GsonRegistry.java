package app.resources;

import javax.inject.Inject;

/**
 * Handed to the analytics and API-monitoring clients next to the app's Gson.
 */
public class GsonRegistry {

    @Inject
    public GsonRegistry() {
    }
}
