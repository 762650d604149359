/*
 * Runnable that calls the service's static runConnectivityTask with the instance captured at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

public final class InFlightConnectivityTask implements Runnable {
    private final InFlightConnectivityService service;

    public InFlightConnectivityTask(final InFlightConnectivityService service) {
        this.service = service;
    }

    public final void run() {
        // Work runs on whichever thread executes this runnable.
        InFlightConnectivityService.runConnectivityTask(this.service);
    }
}
