package app.resources;

import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;

import dagger.MembersInjector;

public final class ConnectServiceActivityInjector implements MembersInjector<ConnectServiceLoginMethodSelectorActivity> {
    /**
     * Assigns the builder directly to the activity field. This must happen before the activity
     * reads mAuthBuilder.
     */
    public static void injectAuthBuilder(ConnectServiceLoginMethodSelectorActivity connectServiceLoginMethodSelectorActivity, AuthBuilder authBuilder) {
        connectServiceLoginMethodSelectorActivity.mAuthBuilder = authBuilder;
    }
}
