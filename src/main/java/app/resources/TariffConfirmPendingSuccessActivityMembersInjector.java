/*
 * Dagger members injector for the confirm-pending success activity. Each injectMembers call sets
 * the activity's mServiceBuilder field to a ServiceBuilder taken from the provider.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TariffConfirmPendingSuccessActivityMembersInjector implements MembersInjector<TariffConfirmPendingSuccessActivity> {
  private final Provider<ServiceBuilder> mServiceBuilderProvider;

  private TariffConfirmPendingSuccessActivityMembersInjector(Provider<ServiceBuilder> mServiceBuilderProvider) {
    this.mServiceBuilderProvider = mServiceBuilderProvider;
  }

  public static MembersInjector<TariffConfirmPendingSuccessActivity> create(Provider<ServiceBuilder> mServiceBuilderProvider) {
    return new TariffConfirmPendingSuccessActivityMembersInjector(mServiceBuilderProvider);
  }

  @Override
  public void injectMembers(TariffConfirmPendingSuccessActivity instance) {
    // Calls get() on the provider for every injection, so whether activities share one builder
    // depends on the provider.
    injectServiceBuilder(instance, mServiceBuilderProvider.get());
  }

  /**
   * Static setter that assigns the field directly, so callers can set any builder without creating
   * an injector.
   */
  public static void injectServiceBuilder(TariffConfirmPendingSuccessActivity instance,
      ServiceBuilder mServiceBuilder) {
    instance.mServiceBuilder = mServiceBuilder;
  }
}
