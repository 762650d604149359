/*
 * Consumer bound to one service that applies each received InFlightStatus through the service's
 * static updateState; other item types throw ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;

public final class StateConsumer implements Consumer {
    private final InFlightConnectivityService service;

    public StateConsumer(final InFlightConnectivityService service) {
        this.service = service;
    }

    public final void accept(final Object o) {
        InFlightConnectivityService.updateState(this.service, (InFlightStatus) o);
    }
}
