/*
 * Dagger factory that obtains NotificationConsentTimeStore from SettingModule, passing a Context
 * and a SessionManager2 resolved from their providers on every get call. A null result from the
 * module is rejected.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.setting.di.SettingModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationConsentTimeFactory implements Factory<NotificationConsentTimeStore> {
    private final SettingModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SessionManager2> storageProvider;

    private NotificationConsentTimeFactory(SettingModule settingModule, Provider<Context> provider, Provider<SessionManager2> provider2) {
        this.module = settingModule;
        this.contextProvider = provider;
        this.storageProvider = provider2;
    }

    @Override
    public NotificationConsentTimeStore get() {
        // Both providers are resolved before the module is called, so a failure in either stops
        // construction.
        NotificationConsentTimeStore store = this.module.provideNotificationConsentTimeStore(this.contextProvider.get(), this.storageProvider.get());
        if (store != null) {
            return store;
        }
        // Thrown because the provides method is declared non-nullable.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static Factory<NotificationConsentTimeStore> create(SettingModule settingModule, Provider<Context> provider, Provider<SessionManager2> provider2) {
        return new NotificationConsentTimeFactory(settingModule, provider, provider2);
    }
}
