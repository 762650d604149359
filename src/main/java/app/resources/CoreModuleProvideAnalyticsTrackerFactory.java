/*
 * Builds AnalyticsTracker on each get by passing the current Context from its provider to
 * CoreModule.provideAnalyticsTracker.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModuleProvideAnalyticsTrackerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final CoreModule module;

    private CoreModuleProvideAnalyticsTrackerFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    public static Factory<AnalyticsTracker> createFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        return new CoreModuleProvideAnalyticsTrackerFactory(coreModule, contextProvider);
    }

    @Override
    public final Object get() {
        // The Context is fetched per call, not stored, so this factory holds only the provider.
        AnalyticsTracker tracker = this.module.provideAnalyticsTracker(this.contextProvider.get());
        // A null from the module is rejected with a NullPointerException that names the
        // non-nullable provides rule.
        if (tracker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return tracker;
    }
}
