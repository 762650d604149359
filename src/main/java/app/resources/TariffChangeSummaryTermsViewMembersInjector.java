package app.resources;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

import dagger.MembersInjector;

public final class TariffChangeSummaryTermsViewMembersInjector implements MembersInjector<TariffChangeSummaryTermsAndConditionView> {
  /**
   * Writes mLanguageService straight into the view, so that field must stay visible to this
   * package and non-final.
   */
  public static void injectLanguageService(TariffChangeSummaryTermsAndConditionView instance, LanguageService mLanguageService) {
    instance.mLanguageService = mLanguageService;
  }
}
