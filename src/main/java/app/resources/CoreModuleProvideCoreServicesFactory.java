/*
 * Hands out CoreServices from CoreModule.provideCoreServices, which takes no inputs; this is the
 * type that CoreComponent.getCoreServices exposes.
 */
package app.resources;

import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

public final class CoreModuleProvideCoreServicesFactory implements Factory {
    private final CoreModule module;

    private CoreModuleProvideCoreServicesFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    /**
     * Named create rather than createFactory as in the sibling factories, so callers must use this
     * name.
     */
    public static Factory<CoreServices> create(CoreModule coreModule) {
        return new CoreModuleProvideCoreServicesFactory(coreModule);
    }

    @Override
    public final Object get() {
        CoreServices coreServices = this.module.provideCoreServices();
        // A null from the module is turned into a NullPointerException.
        if (coreServices == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return coreServices;
    }
}
