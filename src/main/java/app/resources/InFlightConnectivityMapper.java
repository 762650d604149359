/*
 * RxJava function bound to one service instance that forwards each Observable, together with that
 * instance, to the service's static mapConnectivity.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class InFlightConnectivityMapper implements Function {
    private final InFlightConnectivityService service;

    public InFlightConnectivityMapper(final InFlightConnectivityService service) {
        this.service = service;
    }

    public final Object apply(final Object o) {
        // The cast fails with ClassCastException on non-Observable input.
        return InFlightConnectivityService.mapConnectivity(this.service, (Observable) o);
    }
}
