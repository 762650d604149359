package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Predicate;
import retrofit2.Response;

public final class ResponseCheckPredicate implements Predicate {
    /**
     * Holds no state, so one instance is shared. Each item is cast to Response.
     */
    public static final ResponseCheckPredicate instance = new ResponseCheckPredicate();

    public final boolean test(final Object o) {
        return InFlightConnectivityService.isValidResponse((Response) o);
    }
}
