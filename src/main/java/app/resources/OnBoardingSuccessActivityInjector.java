/*
 * Dagger members injector that sets the onboarding success activity's builder field from a
 * provider on each injection.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnBoardingSuccessActivityInjector implements MembersInjector<OnBoardingSuccessActivity> {
    private final Provider<InFlightLandingFactory> builderProvider;

    private OnBoardingSuccessActivityInjector(Provider<InFlightLandingFactory> builderProvider) {
        this.builderProvider = builderProvider;
    }

    /**
     * Only keeps the provider; it is read later, once per injectMembers call.
     */
    public static MembersInjector<OnBoardingSuccessActivity> create(Provider<InFlightLandingFactory> builderProvider) {
        return new OnBoardingSuccessActivityInjector(builderProvider);
    }

    @Override
    public void injectMembers(OnBoardingSuccessActivity instance) {
        // Asks the provider for a value for every activity injected.
        injectBuilder(instance, builderProvider.get());
    }

    public static void injectBuilder(final OnBoardingSuccessActivity instance,
                                     final InFlightLandingFactory builder) {
        // Direct assignment, so the activity's field must be public, since it is reached from
        // another package.
        instance.mBuilder = builder;
    }
}
