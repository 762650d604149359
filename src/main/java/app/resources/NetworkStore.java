package app.resources;

import javax.inject.Inject;

/**
 * Handed to the home builder for the network data it keeps.
 */
public class NetworkStore {

    @Inject
    public NetworkStore() {
    }
}
