package app.resources;

import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;

import dagger.MembersInjector;

/**
 * Injects the ServiceBuilder into the adapter field, which must be reachable from this package.
 */
public final class ConnectServiceAdapterInjector implements MembersInjector<ConnectServiceAdapter> {
  public static void injectServiceBuilder(ConnectServiceAdapter instance,
      ServiceBuilder serviceBuilder) {
    instance.mServiceBuilder = serviceBuilder;
  }
}
