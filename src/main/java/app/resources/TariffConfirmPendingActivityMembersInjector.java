package app.resources;

import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;

import app.resources.nak;

public final class TariffConfirmPendingActivityMembersInjector implements nak<TariffConfirmPendingActivity> {
  /**
   * Writes the field directly, so mServiceBuilder must stay visible to this package and non-final.
   */
  public static void injectServiceBuilder(TariffConfirmPendingActivity instance, ServiceBuilder mServiceBuilder) {
    instance.mServiceBuilder = mServiceBuilder;
  }
}
