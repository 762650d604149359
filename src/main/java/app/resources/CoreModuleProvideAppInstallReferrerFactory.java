/*
 * Produces AppInstallReferrer on every get by resolving a Context, an AppEnvironment and a
 * FabricUtil and handing them to CoreModule.provideAppInstallReferrer.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.di.CoreModule;
import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModuleProvideAppInstallReferrerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<AppEnvironment> appEnvironmentProvider;
    private final Provider<FabricUtil> fabricUtilProvider;
    private final CoreModule module;

    /**
     * Private, so instances come only through createFactory, which forwards its arguments in the
     * same order.
     */
    private CoreModuleProvideAppInstallReferrerFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<FabricUtil> fabricUtilProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.fabricUtilProvider = fabricUtilProvider;
    }

    public static Factory<AppInstallReferrer> createFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<FabricUtil> fabricUtilProvider) {
        return new CoreModuleProvideAppInstallReferrerFactory(coreModule, contextProvider, appEnvironmentProvider, fabricUtilProvider);
    }

    @Override
    public final Object get() {
        // No Lazy wrapping here: all three dependencies are built before the module method is
        // called, and again on each later get if their providers do not cache.
        AppInstallReferrer referrer = this.module.provideAppInstallReferrer(this.contextProvider.get(), this.appEnvironmentProvider.get(), this.fabricUtilProvider.get());
        // A null result ends in a NullPointerException instead of reaching the referrer's
        // consumer.
        if (referrer == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return referrer;
    }
}
