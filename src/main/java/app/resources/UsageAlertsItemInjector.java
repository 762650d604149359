package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;

import dagger.MembersInjector;

/**
 * Field injection helpers: each setter writes one dependency straight into a view field, so those
 * fields must be reachable from this package.
 */
public final class UsageAlertsItemInjector implements MembersInjector<UsageAlertsItemView> {
  public static void injectBuilder(UsageAlertsItemView instance, ServiceBuilder builder) {
    instance.mBuilder = builder;
  }

  public static void injectLanguageService(UsageAlertsItemView instance,
      LanguageService languageService) {
    instance.mLanguageService = languageService;
  }
}
