/*
 * Runnable that, when run, starts monitoring on the service it captured at construction.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

public final class InFlightConnectivityRunnable implements Runnable {
    private final InFlightConnectivityService service;

    public InFlightConnectivityRunnable(final InFlightConnectivityService service) {
        this.service = service;
    }

    public final void run() {
        // Each run calls startMonitoring again; this class keeps no flag against repeated runs.
        InFlightConnectivityService.startMonitoring(this.service);
    }
}
