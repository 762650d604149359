/*
 * Stateless RxJava consumer, shared through one static instance, that hands each received
 * Throwable to the service's static error handler.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

import io.reactivex.functions.Consumer;

public final class ErrorHandlerConsumer implements Consumer {
    public static final ErrorHandlerConsumer instance = new ErrorHandlerConsumer();

    public final void accept(final Object o) {
        // A non-Throwable item throws ClassCastException here.
        InFlightConnectivityService.handleError((Throwable) o);
    }
}
