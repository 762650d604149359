/*
 * Builds CacheManager from a Context by calling CoreModule.provideCacheManager on each get; this
 * is the type that CoreComponent.getCacheManager returns.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

import javax.inject.Provider;



public final class CoreModuleProvideCacheManagerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final CoreModule module;

    private CoreModuleProvideCacheManagerFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    public static Factory<CacheManager> createFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        return new CoreModuleProvideCacheManagerFactory(coreModule, contextProvider);
    }

    @Override
    public final Object get() {
        // The Context provider is asked again on every call, not once at construction.
        CacheManager manager = this.module.provideCacheManager(this.contextProvider.get());
        // Null is not let through; the factory throws, so the failure shows at the point of
        // provision.
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }
}
