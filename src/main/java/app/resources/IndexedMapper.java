/*
 * RxJava function bound to a service and an index; the result depends only on those two values,
 * not on the incoming item.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Function;

public final class IndexedMapper implements Function {
    private final InFlightConnectivityService service;
    private final int index;

    public IndexedMapper(final InFlightConnectivityService service, final int index) {
        this.service = service;
        this.index = index;
    }

    public final Object apply(final Object o) {
        // Every upstream item yields the service's mapIndexed result for the stored index.
        return InFlightConnectivityService.mapIndexed(this.service, this.index);
    }
}
