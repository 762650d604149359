package com.meldalio.oneapp.setting.di;

import android.content.Context;

import app.resources.ConsentRepository;
import app.resources.ConsentSettingsRepository;
import app.resources.DebugPreferenceStore;
import app.resources.DebugPreferencesAdapter;
import app.resources.NotificationConsentTimeStore;
import app.resources.PreferenceStorage;
import app.resources.SessionManager2;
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

    /**
     * The internal tool's settings, kept apart from the app's own preferences.
     */
    @Provides
    public DebugPreferenceStore createDebugPreferenceStore(Context context, SessionManager2 session) {
        return new DebugPreferenceStore(new PreferenceStorage(
                context.getSharedPreferences(context.getPackageName() + ".debug", Context.MODE_PRIVATE)));
    }

    @Provides
    public DebugPreferencesAdapter createDebugPreferencesAdapter(DebugPreferenceStore store) {
        return new DebugPreferencesAdapter(store);
    }

    /**
     * When the user accepted the notification consent, kept in the app's default preferences.
     */
    @Provides
    public NotificationConsentTimeStore provideNotificationConsentTimeStore(Context context, SessionManager2 session) {
        return new NotificationConsentTimeStore(new PreferenceStorage(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)));
    }
}
