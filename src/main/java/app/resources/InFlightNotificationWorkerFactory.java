/*
 * Builds NotificationWorker.Dependencies around an InFlightView that is taken from its provider on
 * each get() call. No module is involved, and there is no null check because a constructor call
 * cannot yield null.
 */
package app.resources;

import com.meldalio.oneapp.inflight.workmanager.NotificationWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightNotificationWorkerFactory implements Factory<NotificationWorker.Dependencies> {
  private final Provider<InFlightView> inFlightViewProvider;

  private InFlightNotificationWorkerFactory(Provider<InFlightView> inFlightViewProvider) {
    this.inFlightViewProvider = inFlightViewProvider;
  }

  public static Factory<NotificationWorker.Dependencies> create(Provider<InFlightView> inFlightViewProvider) {
    return new InFlightNotificationWorkerFactory(inFlightViewProvider);
  }

  @Override
  public NotificationWorker.Dependencies get() {
    return new NotificationWorker.Dependencies(inFlightViewProvider.get());
  }
}
