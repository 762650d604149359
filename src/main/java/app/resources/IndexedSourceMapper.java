/*
 * RxJava function that forwards each Observable, with the captured service and index, to the
 * service's static mapIndexedSource.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class IndexedSourceMapper implements Function {
    private final InFlightConnectivityService service;
    private final int index;

    public IndexedSourceMapper(final InFlightConnectivityService service, final int index) {
        this.service = service;
        this.index = index;
    }

    public final Object apply(final Object o) {
        // Non-Observable input throws ClassCastException here.
        return InFlightConnectivityService.mapIndexedSource(this.service, this.index, (Observable) o);
    }
}
