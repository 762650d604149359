package app.resources;

import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver;

import dagger.MembersInjector;

public final class AirPlaneModeReceiverInjector implements MembersInjector<AirPlaneModeReceiver> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException.
     */
    public static void injectInFlightSteering(final AirPlaneModeReceiver instance,
                                              final InFlightView inFlightSteering) {
        instance.mInFlightSteering = inFlightSteering;
    }
}
