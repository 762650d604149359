/*
 * Supplies InFlightLandingFactory instances through Dagger's Factory interface. create stores the
 * module and one Provider per dependency. Each get() call asks every provider for a value at that
 * moment and passes the values, in a fixed order, to module.provideInFlightLandingFactory.
 * MenuIntentFactory alone is handed over as a Lazy, so it is built on first use rather than during
 * get(). A null from the module becomes a NullPointerException instead of being returned.
 */
package app.resources;

import com.meldalio.oneapp.inflight.di.InFlightModule;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightManagerFactory implements Factory<InFlightLandingFactory> {
  /**
   * The module whose provide method builds each result. get() calls into it every time, and this
   * factory caches nothing itself.
   */
  private final InFlightModule module;

  /**
   * One Provider per argument of provideInFlightLandingFactory. Whether two get() calls yield the
   * same object depends on how each provider's binding is scoped, not on this class.
   */
  private final Provider<AccountSelection> accountSelectionProvider;

  private final Provider<IServiceModelStream> serviceModelProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<InFlightSettingsSource> settingsSourceProvider;

  private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;

  private final Provider<EligibilityChecker> eligibilityCheckerProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<InFlightView> inFlightViewProvider;

  private final Provider<CmsDataManagerImpl> cmsDataManagerImplProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MenuIntentFactory> menuIntentFactoryProvider;

  private final Provider<AnalyticsTracker2> analyticsTracker2Provider;

  private final Provider<ContextualHelpProvider> contextualHelpProviderProvider;

  private final Provider<ContextualHelpFactory> contextualHelpFactoryProvider;

  private final Provider<ContextualHelpTracker> contextualHelpTrackerProvider;

  /**
   * Private, so instances come only from create. Each argument is stored as is, with no null
   * check, so a null provider fails only when get() reads it.
   */
  private InFlightManagerFactory(
      InFlightModule module,
      Provider<AccountSelection> accountSelectionProvider,
      Provider<IServiceModelStream> serviceModelProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<InFlightSettingsSource> settingsSourceProvider,
      Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider,
      Provider<EligibilityChecker> eligibilityCheckerProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<InFlightView> inFlightViewProvider,
      Provider<CmsDataManagerImpl> cmsDataManagerImplProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MenuIntentFactory> menuIntentFactoryProvider,
      Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<ContextualHelpProvider> contextualHelpProviderProvider,
      Provider<ContextualHelpFactory> contextualHelpFactoryProvider,
      Provider<ContextualHelpTracker> contextualHelpTrackerProvider) {
    this.module = module;
    this.accountSelectionProvider = accountSelectionProvider;
    this.serviceModelProvider = serviceModelProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
    this.eligibilityCheckerProvider = eligibilityCheckerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.inFlightViewProvider = inFlightViewProvider;
    this.cmsDataManagerImplProvider = cmsDataManagerImplProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.menuIntentFactoryProvider = menuIntentFactoryProvider;
    this.analyticsTracker2Provider = analyticsTracker2Provider;
    this.contextualHelpProviderProvider = contextualHelpProviderProvider;
    this.contextualHelpFactoryProvider = contextualHelpFactoryProvider;
    this.contextualHelpTrackerProvider = contextualHelpTrackerProvider;
  }

  /**
   * Static entry point. It returns the object typed as Factory, so callers depend only on get().
   */
  public static Factory<InFlightLandingFactory> create(
      InFlightModule module,
      Provider<AccountSelection> accountSelectionProvider,
      Provider<IServiceModelStream> serviceModelProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<InFlightSettingsSource> settingsSourceProvider,
      Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider,
      Provider<EligibilityChecker> eligibilityCheckerProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<InFlightView> inFlightViewProvider,
      Provider<CmsDataManagerImpl> cmsDataManagerImplProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MenuIntentFactory> menuIntentFactoryProvider,
      Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<ContextualHelpProvider> contextualHelpProviderProvider,
      Provider<ContextualHelpFactory> contextualHelpFactoryProvider,
      Provider<ContextualHelpTracker> contextualHelpTrackerProvider) {
    return new InFlightManagerFactory(
        module,
        accountSelectionProvider,
        serviceModelProvider,
        languageServiceProvider,
        settingsSourceProvider,
        benefitsServiceBuilderProvider,
        eligibilityCheckerProvider,
        permissionCheckerProvider,
        inFlightViewProvider,
        cmsDataManagerImplProvider,
        tokenProviderProvider,
        analyticsTrackerProvider,
        menuIntentFactoryProvider,
        analyticsTracker2Provider,
        contextualHelpProviderProvider,
        contextualHelpFactoryProvider,
        contextualHelpTrackerProvider);
  }

  /**
   * Each call asks fifteen providers for a value, in parameter order. The sixteenth argument, the
   * menu intent provider, is wrapped instead of read.
   */
  @Override
  public InFlightLandingFactory get() {
    // The argument order must match the module method's parameters. DoubleCheck.lazy wraps the
    // menu intent provider so that it is invoked at most once, on the Lazy's first get(), and the
    // result is reused after that.
    InFlightLandingFactory provided = module.provideInFlightLandingFactory(
        accountSelectionProvider.get(),
        serviceModelProvider.get(),
        languageServiceProvider.get(),
        settingsSourceProvider.get(),
        benefitsServiceBuilderProvider.get(),
        eligibilityCheckerProvider.get(),
        permissionCheckerProvider.get(),
        inFlightViewProvider.get(),
        cmsDataManagerImplProvider.get(),
        tokenProviderProvider.get(),
        analyticsTrackerProvider.get(),
        DoubleCheck.lazy(menuIntentFactoryProvider),
        analyticsTracker2Provider.get(),
        contextualHelpProviderProvider.get(),
        contextualHelpFactoryProvider.get(),
        contextualHelpTrackerProvider.get());
    // Follows Dagger's rule for a non-@Nullable provide method: a null is reported here, where the
    // object is created, rather than at some later use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
