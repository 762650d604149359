/*
 * RxJava function that passes each Observable, together with the bound service and the index fixed
 * at construction, to the service's static mapIndexedResult.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class IndexedResultMapper implements Function {
    private final InFlightConnectivityService service;
    private final int index;

    public IndexedResultMapper(final InFlightConnectivityService service, final int index) {
        this.service = service;
        this.index = index;
    }

    public final Object apply(final Object o) {
        // Non-Observable input throws ClassCastException; each index needs its own instance.
        return InFlightConnectivityService.mapIndexedResult(this.service, this.index, (Observable) o);
    }
}
