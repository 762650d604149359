/*
 * Dagger members injector for the enter-PIN fragment, shaped like the activity injector: create
 * captures two providers, and each injectMembers call takes one get() from each and writes them to
 * mModuleSettingsProvider, then mAuthBuilder.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseEnterPinFragmentMembersInjector implements MembersInjector<BaseEnterPinFragment> {
    private final Provider<IAuthSettingsProvider> settingsProviderProvider;

    private final Provider<AuthBuilder> authBuilderProvider;

    private BaseEnterPinFragmentMembersInjector(Provider<IAuthSettingsProvider> settingsProviderProvider, Provider<AuthBuilder> authBuilderProvider) {
        this.settingsProviderProvider = settingsProviderProvider;
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<BaseEnterPinFragment> create(Provider<IAuthSettingsProvider> settingsProviderProvider, Provider<AuthBuilder> authBuilderProvider) {
        return new BaseEnterPinFragmentMembersInjector(settingsProviderProvider, authBuilderProvider);
    }

    @Override
    public void injectMembers(BaseEnterPinFragment instance) {
        // If a provider's get() throws, the exception leaves injectMembers before mAuthBuilder is
        // set.
        injectSettingsProvider(instance, settingsProviderProvider.get());
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    /**
     * Static so a component can assign the field directly; no null check is made, so a null
     * settingsProvider is stored as it is.
     */
    public static void injectSettingsProvider(BaseEnterPinFragment baseEnterPinFragment, IAuthSettingsProvider settingsProvider) {
        baseEnterPinFragment.mModuleSettingsProvider = settingsProvider;
    }

    public static void injectAuthBuilder(BaseEnterPinFragment baseEnterPinFragment, AuthBuilder authBuilder) {
        baseEnterPinFragment.mAuthBuilder = authBuilder;
    }
}
