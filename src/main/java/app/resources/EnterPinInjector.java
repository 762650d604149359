/*
 * Dagger members injector for BaseEnterPinActivity. create wraps an AuthBuilder provider, and each
 * injectMembers call pulls one instance from it and assigns it to the activity's mAuthBuilder
 * field.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterPinInjector implements MembersInjector<BaseEnterPinActivity> {
    private final Provider<AuthBuilder> authBuilderProvider;

    private EnterPinInjector(Provider<AuthBuilder> authBuilderProvider) {
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<BaseEnterPinActivity> create(Provider<AuthBuilder> authBuilderProvider) {
        return new EnterPinInjector(authBuilderProvider);
    }

    @Override
    public void injectMembers(BaseEnterPinActivity instance) {
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    /**
     * Public and static, so the field can be set with an AuthBuilder obtained without a provider.
     */
    public static void injectAuthBuilder(BaseEnterPinActivity instance, AuthBuilder authBuilder) {
        instance.mAuthBuilder = authBuilder;
    }
}
