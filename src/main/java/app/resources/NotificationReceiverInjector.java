package app.resources;

import com.meldalio.oneapp.inflight.components.NotificationReceiver;

import dagger.MembersInjector;

public final class NotificationReceiverInjector implements MembersInjector<NotificationReceiver> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException.
     */
    public static void injectInFlightSteering(final NotificationReceiver instance,
                                              final InFlightView inFlightSteering) {
        instance.mInFlightSteering = inFlightSteering;
    }
}
