/*
 * Dagger members injector that sets the builder field of an OnboardingBaseFragment. create wraps a
 * provider. Each injectMembers call fetches one builder and assigns it through the static
 * injectBuilder, which can also be called directly.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConsentFragmentInjector implements MembersInjector<OnboardingBaseFragment> {
    private final Provider<IHomeGatewayBuilder> builderProvider;

    private ConsentFragmentInjector(Provider<IHomeGatewayBuilder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    public static MembersInjector<OnboardingBaseFragment> create(Provider<IHomeGatewayBuilder> builderProvider) {
        return new ConsentFragmentInjector(builderProvider);
    }

    @Override
    public void injectMembers(OnboardingBaseFragment instance) {
        // The provider is read at injection time, not at construction.
        injectBuilder(instance, builderProvider.get());
    }

    public static void injectBuilder(OnboardingBaseFragment instance, IHomeGatewayBuilder builder) {
        instance.mBuilder = builder;
    }
}
