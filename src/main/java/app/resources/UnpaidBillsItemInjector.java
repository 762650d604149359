/*
 * Dagger members injector for the unpaid bills list item. injectMembers fetches a ServiceBuilder
 * and a LanguageService from their providers and writes them into the view's mBuilder and
 * mLanguageService fields.
 */
package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem.UnpaidBillsItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnpaidBillsItemInjector implements MembersInjector<UnpaidBillsItemView> {
  private final Provider<ServiceBuilder> builderProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Private, so instances are made only through create.
   */
  private UnpaidBillsItemInjector(Provider<ServiceBuilder> builderProvider, Provider<LanguageService> languageServiceProvider) {
    this.builderProvider = builderProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<UnpaidBillsItemView> create(Provider<ServiceBuilder> builderProvider, Provider<LanguageService> languageServiceProvider) {
    return new UnpaidBillsItemInjector(builderProvider, languageServiceProvider);
  }

  @Override
  public void injectMembers(UnpaidBillsItemView instance) {
    // The builder is set before the language service. Each provider is queried once per injected
    // view.
    injectBuilder(instance, builderProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
  }

  /**
   * The static setters let a caller assign one field directly with an instance it already holds.
   */
  public static void injectBuilder(UnpaidBillsItemView instance, ServiceBuilder builder) {
    instance.mBuilder = builder;
  }

  public static void injectLanguageService(UnpaidBillsItemView instance,
      LanguageService languageService) {
    instance.mLanguageService = languageService;
  }
}
