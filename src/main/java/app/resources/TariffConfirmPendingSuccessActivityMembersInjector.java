package app.resources;

import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;

import dagger.MembersInjector;

public final class TariffConfirmPendingSuccessActivityMembersInjector implements MembersInjector<TariffConfirmPendingSuccessActivity> {
  /**
   * Writes the field directly, so mServiceBuilder must stay visible to this package and non-final.
   */
  public static void injectServiceBuilder(TariffConfirmPendingSuccessActivity instance,
      ServiceBuilder mServiceBuilder) {
    instance.mServiceBuilder = mServiceBuilder;
  }
}
