package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Predicate;
import retrofit2.Response;

public final class ResponseStatePredicate implements Predicate {
    /**
     * Holds no state, so one instance is shared. Each item is cast to Response.
     */
    public static final ResponseStatePredicate instance = new ResponseStatePredicate();

    public final boolean test(final Object o) {
        return InFlightConnectivityService.hasState((Response) o);
    }
}
