/*
 * Stateless RxJava function, shared through one instance, that sends each Observable to the
 * service's static mapResult and returns the outcome.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public static final ResultMapper instance = new ResultMapper();

    public final Object apply(final Object o) {
        return InFlightConnectivityService.mapResult((Observable) o);
    }
}
