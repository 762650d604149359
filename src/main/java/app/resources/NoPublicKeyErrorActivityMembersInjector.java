/*
 * Dagger members injector for NoPublicKeyErrorActivity. Each injectMembers call takes one
 * AuthBuilder from the provider captured by create and assigns it to the activity's mBuilder
 * field. The static injectAuthBuilder makes the same assignment directly.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NoPublicKeyErrorActivityMembersInjector implements MembersInjector<NoPublicKeyErrorActivity> {
    private final Provider<AuthBuilder> authBuilderProvider;

    private NoPublicKeyErrorActivityMembersInjector(Provider<AuthBuilder> authBuilderProvider) {
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<NoPublicKeyErrorActivity> create(Provider<AuthBuilder> authBuilderProvider) {
        return new NoPublicKeyErrorActivityMembersInjector(authBuilderProvider);
    }

    @Override
    public void injectMembers(NoPublicKeyErrorActivity instance) {
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    public static void injectAuthBuilder(NoPublicKeyErrorActivity instance, AuthBuilder authBuilder) {
        instance.mBuilder = authBuilder;
    }
}
