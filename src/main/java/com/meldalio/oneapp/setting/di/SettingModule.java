package com.meldalio.oneapp.setting.di;

import app.resources.ConsentRepository;
import app.resources.ConsentSettingsRepository;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The settings feature's bindings that other features use: the consent settings repository, the
 * source of the consents a signed-in user still has to answer.
 */
@Module
public class SettingModule {

    @Provides
    public ConsentSettingsRepository provideConsentSettingsRepository(Lazy<ConsentRepository> managerProvider) {
        return new ConsentSettingsRepository(managerProvider);
    }
}
