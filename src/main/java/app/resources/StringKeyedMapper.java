/*
 * RxJava function bound to a service and a string key; it returns the service's mapKeyed result
 * for that key whatever item arrives.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Function;

public final class StringKeyedMapper implements Function {
    private final InFlightConnectivityService service;
    private final String key;

    public StringKeyedMapper(final InFlightConnectivityService service, final String key) {
        this.service = service;
        this.key = key;
    }

    public final Object apply(final Object o) {
        // The incoming item plays no part in the result, so every emission maps alike.
        return InFlightConnectivityService.mapKeyed(this.service, this.key);
    }
}
