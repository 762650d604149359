package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem.UnpaidBillsItemView;

import dagger.MembersInjector;

/**
 * Field injection helpers: each setter writes one dependency straight into a view field, so those
 * fields must be reachable from this package.
 */
public final class UnpaidBillsItemInjector implements MembersInjector<UnpaidBillsItemView> {
  public static void injectBuilder(UnpaidBillsItemView instance, ServiceBuilder builder) {
    instance.mBuilder = builder;
  }

  public static void injectLanguageService(UnpaidBillsItemView instance,
      LanguageService languageService) {
    instance.mLanguageService = languageService;
  }
}
