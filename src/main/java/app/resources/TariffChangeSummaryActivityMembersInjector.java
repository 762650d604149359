/*
 * Dagger members injector for the tariff change summary activity. Each injectMembers call sets the
 * activity's mBuilder field to a BenefitsServiceBuilder taken from the provider.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TariffChangeSummaryActivityMembersInjector implements MembersInjector<TariffChangeSummaryActivity> {
  private final Provider<BenefitsServiceBuilder> mBuilderProvider;

  private TariffChangeSummaryActivityMembersInjector(Provider<BenefitsServiceBuilder> mBuilderProvider) {
    this.mBuilderProvider = mBuilderProvider;
  }

  public static MembersInjector<TariffChangeSummaryActivity> create(Provider<BenefitsServiceBuilder> mBuilderProvider) {
    return new TariffChangeSummaryActivityMembersInjector(mBuilderProvider);
  }

  @Override
  public void injectMembers(TariffChangeSummaryActivity instance) {
    // Calls get() on the provider for every injection, so whether activities share one builder
    // depends on the provider.
    injectBuilder(instance, mBuilderProvider.get());
  }

  /**
   * Static setter that assigns the field directly, so it works with any builder and needs no
   * injector instance.
   */
  public static void injectBuilder(TariffChangeSummaryActivity instance, BenefitsServiceBuilder mBuilder) {
    instance.mBuilder = mBuilder;
  }
}
