package app.resources;

import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;

import dagger.MembersInjector;

public final class InFlightOnBoardingActivityInjector implements MembersInjector<InFlightOnBoardingActivity> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException.
     */
    public static void injectBuilder(final InFlightOnBoardingActivity instance,
                                     final InFlightLandingFactory builder) {
        instance.mBuilder = builder;
    }
}
