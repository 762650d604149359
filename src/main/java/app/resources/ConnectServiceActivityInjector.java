/*
 * Member injector for ConnectServiceLoginMethodSelectorActivity. create wraps an AuthBuilder
 * provider, and each injectMembers call takes a new get() from that provider and writes it into
 * the activity's mAuthBuilder through the static injectAuthBuilder.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectServiceActivityInjector implements MembersInjector<ConnectServiceLoginMethodSelectorActivity> {
    private final Provider<AuthBuilder> authBuilderProvider;

    /**
     * Private, so instances are made only through create.
     */
    private ConnectServiceActivityInjector(Provider<AuthBuilder> authBuilderProvider) {
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<ConnectServiceLoginMethodSelectorActivity> create(Provider<AuthBuilder> authBuilderProvider) {
        return new ConnectServiceActivityInjector(authBuilderProvider);
    }

    @Override
    public void injectMembers(ConnectServiceLoginMethodSelectorActivity instance) {
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    /**
     * Static and provider-free, so a ready AuthBuilder can be assigned directly; each call
     * overwrites mAuthBuilder.
     */
    public static void injectAuthBuilder(ConnectServiceLoginMethodSelectorActivity connectServiceLoginMethodSelectorActivity, AuthBuilder authBuilder) {
        connectServiceLoginMethodSelectorActivity.mAuthBuilder = authBuilder;
    }
}
