package app.resources;

import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;

import dagger.MembersInjector;

public final class TariffConfirmPendingActivityMembersInjector implements MembersInjector<TariffConfirmPendingActivity> {
  /**
   * Writes the field directly, so mServiceBuilder must stay visible to this package and non-final.
   */
  public static void injectServiceBuilder(TariffConfirmPendingActivity instance, ServiceBuilder mServiceBuilder) {
    instance.mServiceBuilder = mServiceBuilder;
  }
}
