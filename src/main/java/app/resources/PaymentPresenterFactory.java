/*
 * Dagger factory that builds a new PaymentPresenter on every get from five dependency providers.
 * The analytics tracker goes in as a Lazy, and the other four dependencies are resolved directly.
 */
package app.resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<DataStore> dataStoreProvider;

    /**
     * DoubleCheck.lazy wraps this provider in a Lazy that calls it at most once, on the Lazy's
     * first get, and then returns the cached tracker. No tracker is created unless that get is
     * called.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * When the router comes from PresenterDependencyFactory, that factory hands over the presenter
     * provider lazily. Resolving the router here therefore does not construct another presenter
     * first.
     */
    private final Provider<PaymentRouter2> routerProvider;

    private final Provider<AppEnvironment> environmentProvider;

    private PaymentPresenterFactory(final Provider<ApiService> apiService, final Provider<DataStore> dataStore, final Provider<AnalyticsTracker> analytics, final Provider<PaymentRouter2> router, final Provider<AppEnvironment> environment) {
        this.apiServiceProvider = apiService;
        this.dataStoreProvider = dataStore;
        this.analyticsProvider = analytics;
        this.routerProvider = router;
        this.environmentProvider = environment;
    }

    /**
     * The providers are not checked for null. A null provider shows up only as a
     * NullPointerException on the first get.
     */
    public static Factory<PaymentPresenter> create(final Provider<ApiService> apiService, final Provider<DataStore> dataStore,
                                                   final Provider<AnalyticsTracker> analytics, final Provider<PaymentRouter2> router,
                                                   final Provider<AppEnvironment> environment) {
        return new PaymentPresenterFactory(apiService, dataStore, analytics, router, environment);
    }

    @Override
    public PaymentPresenter get() {
        // The argument order must match the PaymentPresenter constructor. Analytics is passed
        // through DoubleCheck.lazy instead of being fetched here. The other four providers are
        // resolved on every call.
        return new PaymentPresenter(
                this.apiServiceProvider.get(),
                this.dataStoreProvider.get(),
                DoubleCheck.lazy(this.analyticsProvider),
                this.routerProvider.get(),
                this.environmentProvider.get()
        );
    }
}
