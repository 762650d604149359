/*
 * Delegates to CoreModule.provideCoreDataManager, which needs no inputs, and rejects a null
 * result.
 */
package app.resources;

import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

public final class CoreModuleProvideCoreDataManagerFactory implements Factory {
    private final CoreModule module;

    private CoreModuleProvideCoreDataManagerFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    /**
     * The only public way in; the module reference is the factory's sole state.
     */
    public static Factory<CoreDataManager> createFactory(CoreModule coreModule) {
        return new CoreModuleProvideCoreDataManagerFactory(coreModule);
    }

    @Override
    public final Object get() {
        CoreDataManager dataManager = this.module.provideCoreDataManager();
        // A null CoreDataManager triggers a NullPointerException here.
        if (dataManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dataManager;
    }
}
