package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class ResponseConsumer implements Consumer {
    private final InFlightConnectivityService service;

    public ResponseConsumer(final InFlightConnectivityService service) {
        this.service = service;
    }

    /**
     * Bound to one service. Each item must be a Response, or the cast throws
     * ClassCastException.
     */
    public final void accept(final Object o) {
        InFlightConnectivityService.onResponse(this.service, (Response) o);
    }
}
