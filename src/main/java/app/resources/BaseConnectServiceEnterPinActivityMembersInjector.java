/*
 * Dagger members injector for the connect-service enter-PIN activity. create wraps two providers,
 * and injectMembers takes one value from each and writes it into the activity's
 * mModuleSettingsProvider and mAuthBuilder fields. Each static inject method makes a single
 * assignment, so a component can set one field without building an injector.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseConnectServiceEnterPinActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseConnectServiceEnterPinActivityMembersInjector implements MembersInjector<BaseConnectServiceEnterPinActivity> {
    private final Provider<IAuthSettingsProvider> settingsProviderProvider;

    private final Provider<AuthBuilder> authBuilderProvider;

    private BaseConnectServiceEnterPinActivityMembersInjector(Provider<IAuthSettingsProvider> settingsProviderProvider, Provider<AuthBuilder> authBuilderProvider) {
        this.settingsProviderProvider = settingsProviderProvider;
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<BaseConnectServiceEnterPinActivity> create(Provider<IAuthSettingsProvider> settingsProviderProvider, Provider<AuthBuilder> authBuilderProvider) {
        return new BaseConnectServiceEnterPinActivityMembersInjector(settingsProviderProvider, authBuilderProvider);
    }

    @Override
    public void injectMembers(BaseConnectServiceEnterPinActivity instance) {
        // Settings are written before the builder. Each injectMembers call asks both providers
        // again, so whether values are reused depends on the providers' own scoping.
        injectSettingsProvider(instance, settingsProviderProvider.get());
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    public static void injectSettingsProvider(BaseConnectServiceEnterPinActivity baseConnectServiceEnterPinActivity,
            IAuthSettingsProvider settingsProvider) {
        baseConnectServiceEnterPinActivity.mModuleSettingsProvider = settingsProvider;
    }

    public static void injectAuthBuilder(BaseConnectServiceEnterPinActivity baseConnectServiceEnterPinActivity, AuthBuilder authBuilder) {
        baseConnectServiceEnterPinActivity.mAuthBuilder = authBuilder;
    }
}
