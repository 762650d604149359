package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class StringKeyedResponseConsumer implements Consumer {
    private final InFlightConnectivityService service;
    private final String key;

    public StringKeyedResponseConsumer(final InFlightConnectivityService service, final String key) {
        this.service = service;
        this.key = key;
    }

    /**
     * The key is fixed at construction, so each key needs its own instance. Items must be
     * Response.
     */
    public final void accept(final Object o) {
        InFlightConnectivityService.onKeyedResponse(this.service, this.key, (Response) o);
    }
}
