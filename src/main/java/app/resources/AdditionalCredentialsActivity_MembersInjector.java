/*
 * Dagger members injector that fills the activity's mAuthBuilder field. create wraps the provider;
 * injectMembers asks that provider for an AuthBuilder on each call and passes the result to the
 * static injectAuthBuilder, which does the plain field assignment.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdditionalCredentialsActivity_MembersInjector implements MembersInjector<AdditionalCredentialsActivity> {
    private final Provider<AuthBuilder> authBuilderProvider;

    private AdditionalCredentialsActivity_MembersInjector(Provider<AuthBuilder> authBuilderProvider) {
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<AdditionalCredentialsActivity> create(Provider<AuthBuilder> authBuilderProvider) {
        return new AdditionalCredentialsActivity_MembersInjector(authBuilderProvider);
    }

    @Override
    public void injectMembers(AdditionalCredentialsActivity instance) {
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    /**
     * Public and static, so the assignment can be done without an injector instance, as
     * injectMembers does after calling the provider.
     */
    public static void injectAuthBuilder(AdditionalCredentialsActivity authActivity, AuthBuilder authBuilder) {
        authActivity.mAuthBuilder = authBuilder;
    }
}
