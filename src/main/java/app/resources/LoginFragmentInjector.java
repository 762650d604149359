package app.resources;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

import dagger.MembersInjector;

/**
 * Assigns the builder straight to the fragment's field without any checks.
 */
public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {
    public static void injectBuilder(LoginFragment loginFragment, AuthBuilder mBuilder) {
        loginFragment.mBuilder = mBuilder;
    }
}
