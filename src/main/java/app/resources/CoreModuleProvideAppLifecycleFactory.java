/*
 * Delegates to CoreModule.provideAppLifecycle, which takes no dependencies, and guards its result
 * against null.
 */
package app.resources;

import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

public final class CoreModuleProvideAppLifecycleFactory implements Factory {
    private final CoreModule module;

    private CoreModuleProvideAppLifecycleFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static Factory<AppLifecycle> createFactory(CoreModule coreModule) {
        return new CoreModuleProvideAppLifecycleFactory(coreModule);
    }

    @Override
    public final Object get() {
        // Called on every get; whether the same AppLifecycle comes back each time is up to the
        // module.
        AppLifecycle appLifecycle = this.module.provideAppLifecycle();
        // Fails fast on null.
        if (appLifecycle == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return appLifecycle;
    }
}
