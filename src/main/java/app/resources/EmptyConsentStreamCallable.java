package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The type Empty consent stream callable.
 */
final class EmptyConsentStreamCallable implements Callable<StreamData<List<ServiceItem2>>> {

    /**
     * The constant INSTANCE.
     */
    static final EmptyConsentStreamCallable INSTANCE = new EmptyConsentStreamCallable();

    /**
     * Instantiates a new Empty consent stream callable.
     */
    protected EmptyConsentStreamCallable() {
    }

    @Override
    public StreamData<List<ServiceItem2>> call() {
        // A fresh mutable ArrayList is built on every call, so results never share one list
        // instance.
        return new StreamData<>("",
                new ArrayList<>());
    }
}
