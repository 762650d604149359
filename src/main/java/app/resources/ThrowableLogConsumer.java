/*
 * Stateless consumer, shared through one instance, that hands each Throwable to the service's
 * static logThrowable; other item types fail the cast.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer {
    public static final ThrowableLogConsumer instance = new ThrowableLogConsumer();

    public final void accept(final Object o) {
        InFlightConnectivityService.logThrowable((Throwable) o);
    }
}
