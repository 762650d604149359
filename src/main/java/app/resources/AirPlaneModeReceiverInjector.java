/*
 * Dagger members injector that fills the receiver's in-flight steering field with a value taken
 * from its provider each time injection runs.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AirPlaneModeReceiverInjector implements MembersInjector<AirPlaneModeReceiver> {
    private final Provider<InFlightView> inFlightSteeringProvider;

    private AirPlaneModeReceiverInjector(Provider<InFlightView> inFlightSteeringProvider) {
        this.inFlightSteeringProvider = inFlightSteeringProvider;
    }

    /**
     * Stores the provider without resolving it, so nothing is fetched until injectMembers is
     * called.
     */
    public static MembersInjector<AirPlaneModeReceiver> create(Provider<InFlightView> inFlightSteeringProvider) {
        return new AirPlaneModeReceiverInjector(inFlightSteeringProvider);
    }

    @Override
    public void injectMembers(AirPlaneModeReceiver instance) {
        // The provider is asked again on every call, so each receiver gets whatever the provider
        // returns at that moment.
        injectInFlightSteering(instance, inFlightSteeringProvider.get());
    }

    public static void injectInFlightSteering(final AirPlaneModeReceiver instance,
                                              final InFlightView inFlightSteering) {
        // Direct field write, so the receiver's field must stay public, because the receiver class
        // sits in another package.
        instance.mInFlightSteering = inFlightSteering;
    }
}
