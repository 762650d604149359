/*
 * Dagger members injector that sets the fragment's in-flight builder field from a provider on each
 * injection pass.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasePermissionFragmentInjector implements MembersInjector<BasePermissionFragment> {
    private final Provider<InFlightLandingFactory> inFlightBuilderProvider;

    private BasePermissionFragmentInjector(Provider<InFlightLandingFactory> inFlightBuilderProvider) {
        this.inFlightBuilderProvider = inFlightBuilderProvider;
    }

    /**
     * Keeps the provider unresolved; it is read later, once per injectMembers call.
     */
    public static MembersInjector<BasePermissionFragment> create(Provider<InFlightLandingFactory> inFlightBuilderProvider) {
        return new BasePermissionFragmentInjector(inFlightBuilderProvider);
    }

    @Override
    public void injectMembers(BasePermissionFragment instance) {
        // Fetches a value from the provider for every fragment injected, then delegates to the
        // static setter so both paths share one assignment.
        injectInFlightBuilder(instance, inFlightBuilderProvider.get());
    }

    public static void injectInFlightBuilder(final BasePermissionFragment instance,
                                             final InFlightLandingFactory inFlightBuilder) {
        // Direct assignment, so the fragment field must be public for this class in another
        // package to reach it.
        instance.mInFlightBuilder = inFlightBuilder;
    }
}
