/*
 * Dagger members injector that sets the activity's mBuilder field. create wraps a Provider of
 * AuthBuilder, and injectMembers asks that provider for a builder on every call. injectBuilder
 * does the actual assignment and can also be called directly with a ready builder.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectServiceLoginActivityInjector implements MembersInjector<ConnectServiceLoginActivity> {
    private final Provider<AuthBuilder> mBuilderProvider;

    private ConnectServiceLoginActivityInjector(Provider<AuthBuilder> mBuilderProvider) {
        this.mBuilderProvider = mBuilderProvider;
    }

    public static MembersInjector<ConnectServiceLoginActivity> create(Provider<AuthBuilder> mBuilderProvider) {
        return new ConnectServiceLoginActivityInjector(mBuilderProvider);
    }

    @Override
    public void injectMembers(ConnectServiceLoginActivity instance) {
        // A fresh get() runs on each injection; whether repeated calls return one instance depends
        // on the provider's scope.
        injectBuilder(instance, mBuilderProvider.get());
    }

    public static void injectBuilder(ConnectServiceLoginActivity connectServiceLoginActivity, AuthBuilder mBuilder) {
        connectServiceLoginActivity.mBuilder = mBuilder;
    }
}
