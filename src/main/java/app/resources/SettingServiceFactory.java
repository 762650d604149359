/*
 * Dagger factory that obtains SettingService from SettingModule, passing the AppEnvironment, a
 * Retrofit.Builder and the AccountSelection. Each is resolved from its provider on every get call.
 * The module's result is returned unchanged and null is rejected. Instances come only from the
 * static create method.
 */
package app.resources;

import com.meldalio.oneapp.setting.di.SettingModule;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SettingServiceFactory implements Factory<SettingService> {
    private final SettingModule module;

    private final Provider<AppEnvironment> appEnvironmentProvider;

    private final Provider<Retrofit.Builder> featureProvider;

    private final Provider<AccountSelection> accountSelectionProvider;

    private SettingServiceFactory(SettingModule module, Provider<AppEnvironment> provider, Provider<Retrofit.Builder> provider2, Provider<AccountSelection> provider4) {
        this.module = module;
        this.appEnvironmentProvider = provider;
        this.featureProvider = provider2;
        this.accountSelectionProvider = provider4;
    }

    @Override
    public SettingService get() {
        // Providers are resolved in argument order: environment, then builder, then account
        // selection.
        SettingService intermediateService = module.provideSettingService(this.appEnvironmentProvider.get(), this.featureProvider.get(), this.accountSelectionProvider.get());
        if (intermediateService != null) {
            return intermediateService;
        }
        // Thrown because the provides method is declared non-nullable.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static Factory<SettingService> create(SettingModule settingModule, Provider<AppEnvironment> provider, Provider<Retrofit.Builder> provider2, Provider<AccountSelection> provider4) {
        return new SettingServiceFactory(settingModule, provider, provider2, provider4);
    }
}
