/*
 * Dagger members injector for the terms and conditions view. Each injectMembers call sets the
 * view's mLanguageService field to a LanguageService taken from the provider.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TariffChangeSummaryTermsViewMembersInjector implements MembersInjector<TariffChangeSummaryTermsAndConditionView> {
  private final Provider<LanguageService> mLanguageServiceProvider;

  private TariffChangeSummaryTermsViewMembersInjector(Provider<LanguageService> mLanguageServiceProvider) {
    this.mLanguageServiceProvider = mLanguageServiceProvider;
  }

  public static MembersInjector<TariffChangeSummaryTermsAndConditionView> create(Provider<LanguageService> mLanguageServiceProvider) {
    return new TariffChangeSummaryTermsViewMembersInjector(mLanguageServiceProvider);
  }

  @Override
  public void injectMembers(TariffChangeSummaryTermsAndConditionView instance) {
    // Calls get() on the provider for every injection, so whether views share one service depends
    // on the provider.
    injectLanguageService(instance, mLanguageServiceProvider.get());
  }

  public static void injectLanguageService(TariffChangeSummaryTermsAndConditionView instance, LanguageService mLanguageService) {
    // Plain field assignment with no null check, so passing null leaves the view without a
    // language service.
    instance.mLanguageService = mLanguageService;
  }
}
