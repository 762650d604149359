/*
 * Dagger members injector that fills the notification receiver's in-flight steering field from its
 * provider each time injection runs.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.NotificationReceiver;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationReceiverInjector implements MembersInjector<NotificationReceiver> {
    private final Provider<InFlightView> inFlightSteeringProvider;

    private NotificationReceiverInjector(Provider<InFlightView> inFlightSteeringProvider) {
        this.inFlightSteeringProvider = inFlightSteeringProvider;
    }

    /**
     * Saves the provider without resolving it; values are fetched only during injection.
     */
    public static MembersInjector<NotificationReceiver> create(Provider<InFlightView> inFlightSteeringProvider) {
        return new NotificationReceiverInjector(inFlightSteeringProvider);
    }

    @Override
    public void injectMembers(NotificationReceiver instance) {
        // Each injected receiver gets whatever the provider returns at that call.
        injectInFlightSteering(instance, inFlightSteeringProvider.get());
    }

    public static void injectInFlightSteering(final NotificationReceiver instance,
                                              final InFlightView inFlightSteering) {
        // The receiver's field must stay public for this cross-package write to compile.
        instance.mInFlightSteering = inFlightSteering;
    }
}
