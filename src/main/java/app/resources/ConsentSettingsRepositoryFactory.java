/*
 * Dagger factory that obtains ConsentSettingsRepository from SettingModule on each get call,
 * handing the module a Lazy built over the ConsentRepository provider. Instances come only from
 * create.
 */
package app.resources;

import com.meldalio.oneapp.setting.di.SettingModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentSettingsRepositoryFactory implements Factory<ConsentSettingsRepository> {
    private final SettingModule module;

    private final Provider<ConsentRepository> managerProvider;

    private ConsentSettingsRepositoryFactory(SettingModule module, Provider<ConsentRepository> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    /**
     * A new DoubleCheck wrapper is made per call, so the resolved ConsentRepository is memoized
     * per returned repository, not across calls.
     */
    @Override
    public ConsentSettingsRepository get() {
        // The ConsentRepository provider is passed wrapped by DoubleCheck.lazy rather than resolved
        // here; a null result throws below.
        ConsentSettingsRepository repository = this.module.provideConsentSettingsRepository(DoubleCheck.lazy(this.managerProvider));
        if (repository != null) {
            return repository;
        }
        // Thrown because the provides method is declared non-nullable.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static Factory<ConsentSettingsRepository> create(SettingModule settingModule, Provider<ConsentRepository> managerProvider) {
        return new ConsentSettingsRepositoryFactory(settingModule, managerProvider);
    }
}
