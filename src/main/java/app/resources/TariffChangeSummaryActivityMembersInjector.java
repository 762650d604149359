package app.resources;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

import dagger.MembersInjector;

public final class TariffChangeSummaryActivityMembersInjector implements MembersInjector<TariffChangeSummaryActivity> {
  /**
   * Assigns the field directly, so mBuilder must stay visible to this package and non-final.
   */
  public static void injectBuilder(TariffChangeSummaryActivity instance, BenefitsServiceBuilder mBuilder) {
    instance.mBuilder = mBuilder;
  }
}
