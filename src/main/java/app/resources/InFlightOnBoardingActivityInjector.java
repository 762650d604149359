/*
 * Dagger members injector that writes a builder taken from its provider into the onboarding
 * activity on each injection pass.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InFlightOnBoardingActivityInjector implements MembersInjector<InFlightOnBoardingActivity> {
    private final Provider<InFlightLandingFactory> builderProvider;

    private InFlightOnBoardingActivityInjector(Provider<InFlightLandingFactory> builderProvider) {
        this.builderProvider = builderProvider;
    }

    /**
     * Stores the provider unresolved; values are fetched only inside injectMembers.
     */
    public static MembersInjector<InFlightOnBoardingActivity> create(Provider<InFlightLandingFactory> builderProvider) {
        return new InFlightOnBoardingActivityInjector(builderProvider);
    }

    @Override
    public void injectMembers(InFlightOnBoardingActivity instance) {
        // Calls get once per injected activity and hands the result to the static setter.
        injectBuilder(instance, builderProvider.get());
    }

    public static void injectBuilder(final InFlightOnBoardingActivity instance,
                                     final InFlightLandingFactory builder) {
        // The target field must stay public, because this injector lives in a different package.
        instance.mBuilder = builder;
    }
}
