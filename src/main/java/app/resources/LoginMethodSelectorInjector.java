package app.resources;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

import dagger.MembersInjector;

public final class LoginMethodSelectorInjector implements MembersInjector<LoginMethodSelectorFragment> {
    /**
     * Assigns the builder directly to the fragment field. This must run before the fragment reads
     * mAuthBuilder.
     */
    public static void injectAuthBuilder(LoginMethodSelectorFragment loginMethodSelectorFragment, AuthBuilder authBuilder) {
        loginMethodSelectorFragment.mAuthBuilder = authBuilder;
    }
}
