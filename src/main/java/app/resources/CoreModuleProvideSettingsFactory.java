/*
 * Despite the settings name, produces MqttConnectionFactory, the type that
 * CoreModuleProvideMqttClientFactory takes as a lazily used dependency. Each get calls
 * CoreModule.provideSettings with a Context, a SessionManager2, a lazily wrapped SettingsReader
 * and an ISettingCmsSettingsProvider, and rejects a null result.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModuleProvideSettingsFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<SettingsReader> settingsReaderProvider;
    private final Provider<SessionManager2> sessionManager2Provider;
    private final CoreModule module;
    private final Provider<ISettingCmsSettingsProvider> settingCmsProvider;

    /**
     * Stores the providers in the same order that createFactory receives them and get passes them
     * on.
     */
    private CoreModuleProvideSettingsFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<SessionManager2> sessionManager2Provider, Provider<SettingsReader> settingsReaderProvider, Provider<ISettingCmsSettingsProvider> settingCmsProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
        this.sessionManager2Provider = sessionManager2Provider;
        this.settingsReaderProvider = settingsReaderProvider;
        this.settingCmsProvider = settingCmsProvider;
    }

    public static Factory<MqttConnectionFactory> createFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<SessionManager2> sessionManager2Provider, Provider<SettingsReader> settingsReaderProvider, Provider<ISettingCmsSettingsProvider> settingCmsProvider) {
        return new CoreModuleProvideSettingsFactory(coreModule, contextProvider, sessionManager2Provider, settingsReaderProvider, settingCmsProvider);
    }

    @Override
    public final Object get() {
        // Only the SettingsReader is wrapped with DoubleCheck.lazy, so it is not built until the
        // connection factory first asks for it; the other three are resolved before
        // provideSettings is called.
        MqttConnectionFactory connectionFactory = this.module.provideSettings(this.contextProvider.get(), this.sessionManager2Provider.get(), DoubleCheck.lazy(this.settingsReaderProvider), this.settingCmsProvider.get());
        // A null connection factory is turned into a NullPointerException.
        if (connectionFactory == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return connectionFactory;
    }
}
