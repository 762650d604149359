/*
 * Supplies SupportTicketService through Dagger's Factory interface. createFactory keeps the
 * environment and Retrofit.Builder providers, and each get() builds a new service from one value
 * of each.
 */
package app.resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SupportTicketServiceFactory implements Factory {
    private final Provider<AppEnvironment> environmentProvider;
    private final Provider<Retrofit.Builder> callbackProvider;

    private SupportTicketServiceFactory(Provider<AppEnvironment> environmentProvider,
                                       Provider<Retrofit.Builder> callbackProvider) {
        this.environmentProvider = environmentProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so each service is built from whatever they
        // return at that time.
        return new SupportTicketService(environmentProvider.get(), callbackProvider.get());
    }

    public static Factory<SupportTicketService> createFactory(
        Provider<AppEnvironment> environmentProvider,
        Provider<Retrofit.Builder> callbackProvider) {
        return new SupportTicketServiceFactory(environmentProvider, callbackProvider);
    }
}
