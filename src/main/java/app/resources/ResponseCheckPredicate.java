package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

public final class ResponseCheckPredicate implements Predicate {
    /**
     * Holds no state, so one instance is shared. Each item is cast to ApiResponse.
     */
    public static final ResponseCheckPredicate instance = new ResponseCheckPredicate();

    public final boolean test(final Object o) {
        return InFlightConnectivityService.isValidResponse((ApiResponse) o);
    }
}
