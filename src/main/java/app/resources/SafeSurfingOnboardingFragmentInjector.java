package app.resources;

import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment;

import dagger.MembersInjector;

public final class SafeSurfingOnboardingFragmentInjector implements MembersInjector<SafeSurfingOnboardingFragment> {

    /**
     * Accepts an HgwComponent rather than the broader IHomeGatewayBuilder taken by other
     * injectors.
     */
    public static void injectBuilder(SafeSurfingOnboardingFragment instance, HgwComponent partBuilder) {
        instance.mBuilder = partBuilder;
    }
}
