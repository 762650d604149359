/*
 * Stateless RxJava function, shared through one static instance, that passes an Observable to the
 * service's static connection-result mapping and returns its result.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ConnectionResultMapper implements Function {
    public static final ConnectionResultMapper instance = new ConnectionResultMapper();

    public final Object apply(final Object o) {
        // Input must be an Observable; anything else throws ClassCastException.
        return InFlightConnectivityService.mapToConnectionResult((Observable) o);
    }
}
