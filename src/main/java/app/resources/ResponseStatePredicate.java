package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

public final class ResponseStatePredicate implements Predicate {
    /**
     * Holds no state, so one instance is shared. Each item is cast to ApiResponse.
     */
    public static final ResponseStatePredicate instance = new ResponseStatePredicate();

    public final boolean test(final Object o) {
        return InFlightConnectivityService.hasState((ApiResponse) o);
    }
}
