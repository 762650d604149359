package app.resources;

import app.resources.ouz;

/**
 * Creates a new SupportTicketService on every get(). Both providers are resolved only then, and
 * nothing here caches an instance.
 */
public final class SupportTicketServiceFactory implements Factory {
    private final Provider<AppEnvironment> environmentProvider;
    private final Provider<ouz.if_> callbackProvider;

    private SupportTicketServiceFactory(Provider<AppEnvironment> environmentProvider,
                                       Provider<ouz.if_> callbackProvider) {
        this.environmentProvider = environmentProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final Object get() {
        return new SupportTicketService(environmentProvider.get(), callbackProvider.get());
    }

    public static Factory<SupportTicketService> createFactory(
        Provider<AppEnvironment> environmentProvider,
        Provider<ouz.if_> callbackProvider) {
        return new SupportTicketServiceFactory(environmentProvider, callbackProvider);
    }
}
