package app.resources;

import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;

import dagger.MembersInjector;

/**
 * Sets the activity's builder field directly, storing whatever builder it is given.
 */
public final class ConnectServiceLoginActivityInjector implements MembersInjector<ConnectServiceLoginActivity> {
    public static void injectBuilder(ConnectServiceLoginActivity connectServiceLoginActivity, AuthBuilder mBuilder) {
        connectServiceLoginActivity.mBuilder = mBuilder;
    }
}
