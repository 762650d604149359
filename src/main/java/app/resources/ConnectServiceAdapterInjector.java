/*
 * Dagger members injector that sets a ConnectServiceAdapter's mServiceBuilder field from a
 * provider.
 */
package app.resources;

import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectServiceAdapterInjector implements MembersInjector<ConnectServiceAdapter> {
  private final Provider<ServiceBuilder> serviceBuilderProvider;

  /**
   * Private, so instances are made only through create.
   */
  private ConnectServiceAdapterInjector(Provider<ServiceBuilder> serviceBuilderProvider) {
    this.serviceBuilderProvider = serviceBuilderProvider;
  }

  public static MembersInjector<ConnectServiceAdapter> create(Provider<ServiceBuilder> serviceBuilderProvider) {
    return new ConnectServiceAdapterInjector(serviceBuilderProvider);
  }

  @Override
  public void injectMembers(ConnectServiceAdapter instance) {
    // Calls get on the provider once per injected adapter. Whether adapters share one builder
    // depends on the provider.
    injectServiceBuilder(instance, serviceBuilderProvider.get());
  }

  /**
   * Static, so a caller that already holds a builder can set the field without an injector.
   */
  public static void injectServiceBuilder(ConnectServiceAdapter instance,
      ServiceBuilder serviceBuilder) {
    instance.mServiceBuilder = serviceBuilder;
  }
}
