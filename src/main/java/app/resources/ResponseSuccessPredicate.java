package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

public final class ResponseSuccessPredicate implements Predicate {
    /**
     * Holds no state, so one instance is shared. Each item is cast to ApiResponse.
     */
    public static final ResponseSuccessPredicate instance = new ResponseSuccessPredicate();

    public final boolean test(final Object o) {
        return InFlightConnectivityService.isSuccessResponse((ApiResponse) o);
    }
}
