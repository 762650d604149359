/*
 * Member injector for LoginMethodSelectorFragment. create wraps an AuthBuilder provider, and each
 * injectMembers call takes a new get() from that provider and stores it in the fragment's
 * mAuthBuilder through the static injectAuthBuilder.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginMethodSelectorInjector implements MembersInjector<LoginMethodSelectorFragment> {
    private final Provider<AuthBuilder> authBuilderProvider;

    /**
     * Private, so instances come only from create.
     */
    private LoginMethodSelectorInjector(Provider<AuthBuilder> authBuilderProvider) {
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<LoginMethodSelectorFragment> create(Provider<AuthBuilder> authBuilderProvider) {
        return new LoginMethodSelectorInjector(authBuilderProvider);
    }

    @Override
    public void injectMembers(LoginMethodSelectorFragment instance) {
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    /**
     * Can be called on its own with a ready AuthBuilder, bypassing the provider; each call
     * overwrites mAuthBuilder.
     */
    public static void injectAuthBuilder(LoginMethodSelectorFragment loginMethodSelectorFragment, AuthBuilder authBuilder) {
        loginMethodSelectorFragment.mAuthBuilder = authBuilder;
    }
}
