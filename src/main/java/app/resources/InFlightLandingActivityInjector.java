package app.resources;

import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;

import dagger.MembersInjector;

public final class InFlightLandingActivityInjector implements MembersInjector<InFlightLandingActivity> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException.
     */
    public static void injectBuilder(final InFlightLandingActivity instance,
                                     final InFlightLandingFactory builder) {
        instance.mBuilder = builder;
    }
}
