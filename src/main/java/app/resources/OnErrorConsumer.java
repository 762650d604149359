/*
 * Stateless shared consumer that passes each Throwable to the service's static onError; other item
 * types fail the cast.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;

public final class OnErrorConsumer implements Consumer {
    public static final OnErrorConsumer instance = new OnErrorConsumer();

    public final void accept(final Object o) {
        InFlightConnectivityService.onError((Throwable) o);
    }
}
