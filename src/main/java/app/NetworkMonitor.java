package app;

import javax.inject.Inject;

/**
 * Handed to AuthPresenter for the state of the device's network.
 */
public class NetworkMonitor {

    @Inject
    public NetworkMonitor() {
    }
}
