/*
 * Dagger members injector for LogoutView. create captures an AuthSession provider, and
 * injectMembers writes one value from it into the view's mAuthBuilder field, so that field holds
 * an AuthSession. The static injectAuthBuilder makes the same assignment without an injector.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.logout.LogoutView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LogoutViewMembersInjector implements MembersInjector<LogoutView> {
    private final Provider<AuthSession> authBuilderProvider;

    private LogoutViewMembersInjector(Provider<AuthSession> authBuilderProvider) {
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<LogoutView> create(Provider<AuthSession> authBuilderProvider) {
        return new LogoutViewMembersInjector(authBuilderProvider);
    }

    @Override
    public void injectMembers(LogoutView instance) {
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    public static void injectAuthBuilder(LogoutView instance, AuthSession authBuilder) {
        instance.mAuthBuilder = authBuilder;
    }

}
