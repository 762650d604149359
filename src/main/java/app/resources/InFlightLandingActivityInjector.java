/*
 * Dagger members injector that sets the landing activity's builder field from a provider on each
 * injection.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InFlightLandingActivityInjector implements MembersInjector<InFlightLandingActivity> {
    private final Provider<InFlightLandingFactory> builderProvider;

    private InFlightLandingActivityInjector(Provider<InFlightLandingFactory> builderProvider) {
        this.builderProvider = builderProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<InFlightLandingActivity> create(Provider<InFlightLandingFactory> builderProvider) {
        return new InFlightLandingActivityInjector(builderProvider);
    }

    @Override
    public void injectMembers(InFlightLandingActivity instance) {
        // The provider is asked anew for every activity injected.
        injectBuilder(instance, builderProvider.get());
    }

    public static void injectBuilder(final InFlightLandingActivity instance,
                                     final InFlightLandingFactory builder) {
        // Direct field write, so the activity's field must be public, since that class is in
        // another package.
        instance.mBuilder = builder;
    }
}
