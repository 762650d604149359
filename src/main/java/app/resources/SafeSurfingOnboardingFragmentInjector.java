/*
 * Dagger members injector that sets the builder of a SafeSurfingOnboardingFragment. create wraps
 * the provider. Each injectMembers call fetches one component and stores it through the static
 * injectBuilder, which can also set the field without a provider.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SafeSurfingOnboardingFragmentInjector implements MembersInjector<SafeSurfingOnboardingFragment> {
    private final Provider<HgwComponent> partBuilderProvider;

    private SafeSurfingOnboardingFragmentInjector(Provider<HgwComponent> partBuilderProvider) {
        this.partBuilderProvider = partBuilderProvider;
    }

    public static MembersInjector<SafeSurfingOnboardingFragment> create(Provider<HgwComponent> partBuilderProvider) {
        return new SafeSurfingOnboardingFragmentInjector(partBuilderProvider);
    }

    @Override
    public void injectMembers(SafeSurfingOnboardingFragment instance) {
        // The provider is asked at injection time, once per call.
        injectBuilder(instance, partBuilderProvider.get());
    }

    public static void injectBuilder(SafeSurfingOnboardingFragment instance, HgwComponent partBuilder) {
        instance.mBuilder = partBuilder;
    }
}
