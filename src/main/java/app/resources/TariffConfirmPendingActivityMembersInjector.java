/*
 * Dagger members injector for the confirm-pending activity. Each injectMembers call sets the
 * activity's mServiceBuilder field to a ServiceBuilder taken from the provider.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TariffConfirmPendingActivityMembersInjector implements MembersInjector<TariffConfirmPendingActivity> {
  private final Provider<ServiceBuilder> mServiceBuilderProvider;

  private TariffConfirmPendingActivityMembersInjector(Provider<ServiceBuilder> mServiceBuilderProvider) {
    this.mServiceBuilderProvider = mServiceBuilderProvider;
  }

  public static MembersInjector<TariffConfirmPendingActivity> create(Provider<ServiceBuilder> mServiceBuilderProvider) {
    return new TariffConfirmPendingActivityMembersInjector(mServiceBuilderProvider);
  }

  @Override
  public void injectMembers(TariffConfirmPendingActivity instance) {
    // Calls get() on the provider for every injection, so whether activities share one builder
    // depends on the provider.
    injectServiceBuilder(instance, mServiceBuilderProvider.get());
  }

  /**
   * Static setter that assigns the field directly and needs no injector instance.
   */
  public static void injectServiceBuilder(TariffConfirmPendingActivity instance, ServiceBuilder mServiceBuilder) {
    instance.mServiceBuilder = mServiceBuilder;
  }
}
