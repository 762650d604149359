/*
 * Supplies IAnalytics on every get call. Each call takes a fresh AppEnvironment, GsonRegistry and
 * Gson from their providers, hands them to CoreModule.provideAnalytics, and refuses a null result.
 */
package app.resources;

import com.google.gson.Gson;
import com.meldalio.oneapp.commons.mqtt.usage.analytics.IAnalytics;
import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModuleProvideAnalyticsFactory implements Factory {
    private final Provider<AppEnvironment> appEnvironmentProvider;
    private final Provider<GsonRegistry> gsonRegistryProvider;
    private final Provider<Gson> gsonProvider;
    private final CoreModule module;

    private CoreModuleProvideAnalyticsFactory(CoreModule coreModule, Provider<AppEnvironment> appEnvironmentProvider, Provider<GsonRegistry> gsonRegistryProvider, Provider<Gson> gsonProvider) {
        this.module = coreModule;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.gsonRegistryProvider = gsonRegistryProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static entry point, since the constructor is private; the providers are kept and not called
     * until get.
     */
    public static Factory<IAnalytics> createFactory(CoreModule coreModule, Provider<AppEnvironment> appEnvironmentProvider, Provider<GsonRegistry> gsonRegistryProvider, Provider<Gson> gsonProvider) {
        return new CoreModuleProvideAnalyticsFactory(coreModule, appEnvironmentProvider, gsonRegistryProvider, gsonProvider);
    }

    @Override
    public final Object get() {
        // The module method runs again on each get, so any reuse of one instance must come from
        // whoever holds this factory.
        IAnalytics analytics = this.module.provideAnalytics(this.appEnvironmentProvider.get(), this.gsonRegistryProvider.get(), this.gsonProvider.get());
        // A null from the module becomes an immediate NullPointerException here, not a later
        // failure in the code that asked for IAnalytics.
        if (analytics == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return analytics;
    }
}
