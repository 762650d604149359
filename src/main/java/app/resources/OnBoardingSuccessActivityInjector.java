package app.resources;

import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity;

import dagger.MembersInjector;

public final class OnBoardingSuccessActivityInjector implements MembersInjector<OnBoardingSuccessActivity> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException on assignment.
     */
    public static void injectBuilder(final OnBoardingSuccessActivity instance,
                                     final InFlightLandingFactory builder) {
        instance.mBuilder = builder;
    }
}
