package app.resources;

import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment;

import dagger.MembersInjector;

public final class BasePermissionFragmentInjector implements MembersInjector<BasePermissionFragment> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException on assignment.
     */
    public static void injectInFlightBuilder(final BasePermissionFragment instance,
                                             final InFlightLandingFactory inFlightBuilder) {
        instance.mInFlightBuilder = inFlightBuilder;
    }
}
