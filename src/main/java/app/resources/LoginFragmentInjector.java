/*
 * Dagger members injector for LoginFragment. create wraps a Provider of AuthBuilder, and
 * injectMembers fetches a builder from it on each call. injectBuilder assigns the fragment's
 * mBuilder field and can be called directly.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {
    private final Provider<AuthBuilder> mBuilderProvider;

    private LoginFragmentInjector(Provider<AuthBuilder> mBuilderProvider) {
        this.mBuilderProvider = mBuilderProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<AuthBuilder> mBuilderProvider) {
        return new LoginFragmentInjector(mBuilderProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        injectBuilder(instance, mBuilderProvider.get());
    }

    public static void injectBuilder(LoginFragment loginFragment, AuthBuilder mBuilder) {
        loginFragment.mBuilder = mBuilder;
    }
}
