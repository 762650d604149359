package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class IndexedResponseConsumer implements Consumer {
    private final InFlightConnectivityService service;
    private final int index;

    public IndexedResponseConsumer(final InFlightConnectivityService service, final int index) {
        this.service = service;
        this.index = index;
    }

    /**
     * The index is fixed at construction, so each index needs its own instance. Items must be
     * Response.
     */
    public final void accept(final Object o) {
        InFlightConnectivityService.onIndexedResponse(this.service, this.index, (Response) o);
    }
}
