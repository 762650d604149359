/*
 * Supplies HelpAndSupportBuilderImpl instances through Dagger's Factory interface. createFactory
 * captures one Provider per dependency, and each get() call pulls a value from each provider and
 * passes them all to the builder's constructor. The presenter factory is the one dependency not
 * pulled at that point: it is wrapped with DoubleCheck.lazy, so the builder receives a Lazy that
 * resolves it on first use. The factory keeps no state besides the providers, so repeated get()
 * calls build separate builder objects. Whether those builders share dependencies depends only on
 * how each provider is scoped.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object; createFactory hands the
 * same object back typed as Factory<HelpAndSupportBuilderImpl>.
 */
public final class HelpAndSupportBuilderFactory implements Factory {
    /**
     * One provider per builder constructor argument. None is called until get() runs, so creating
     * this factory creates no dependency.
     */
    private final Provider<HelpAndSupportRepository> repositoryProvider;
    private final Provider<HelpAndSupportDataSource> dataSourceProvider;
    private final Provider<CmsSource> cmsSourceProvider;
    private final Provider<IServicePreferences> preferencesProvider;
    private final Provider<IServiceModelStream> serviceModelStreamProvider;
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;
    private final Provider<MenuIntentFactory> menuIntentFactoryProvider;
    private final Provider<IHelpAndSupportSettingsProvider> settingsProviderProvider;
    private final Provider<LanguageService> languageServiceProvider;
    private final Provider<AnalyticsConfig> analyticsConfigProvider;
    private final Provider<AnalyticsTracker2> analyticsTrackerProvider;
    private final Provider<BottomSheetFactory> bottomSheetFactoryProvider;
    /**
     * Unlike the other providers, this one is never called directly here; get() wraps it in a Lazy
     * instead.
     */
    private final Provider<PresenterFactory> presenterFactoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<AccountSelection> accountSelectionProvider;
    private final Provider<ServiceRepository> serviceRepositoryProvider;
    private final Provider<SupportFormRepository> supportFormRepositoryProvider;
    private final Provider<SupportTicketRepository> supportTicketRepositoryProvider;

    /**
     * Private, so createFactory is the only way to obtain an instance. It only stores the
     * providers and checks none of them for null.
     */
    private HelpAndSupportBuilderFactory(Provider<HelpAndSupportRepository> repositoryProvider,
                                        Provider<HelpAndSupportDataSource> dataSourceProvider,
                                        Provider<CmsSource> cmsSourceProvider,
                                        Provider<IServicePreferences> preferencesProvider,
                                        Provider<IServiceModelStream> serviceModelStreamProvider,
                                        Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider,
                                        Provider<MenuIntentFactory> menuIntentFactoryProvider,
                                        Provider<IHelpAndSupportSettingsProvider> settingsProviderProvider,
                                        Provider<LanguageService> languageServiceProvider,
                                        Provider<AnalyticsConfig> analyticsConfigProvider,
                                        Provider<AnalyticsTracker2> analyticsTrackerProvider,
                                        Provider<BottomSheetFactory> bottomSheetFactoryProvider,
                                        Provider<PresenterFactory> presenterFactoryProvider,
                                        Provider<ProfileRepository> profileRepositoryProvider,
                                        Provider<AccountSelection> accountSelectionProvider,
                                        Provider<ServiceRepository> serviceRepositoryProvider,
                                        Provider<SupportFormRepository> supportFormRepositoryProvider,
                                        Provider<SupportTicketRepository> supportTicketRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cmsSourceProvider = cmsSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.serviceModelStreamProvider = serviceModelStreamProvider;
        this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
        this.menuIntentFactoryProvider = menuIntentFactoryProvider;
        this.settingsProviderProvider = settingsProviderProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.bottomSheetFactoryProvider = bottomSheetFactoryProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.accountSelectionProvider = accountSelectionProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.supportFormRepositoryProvider = supportFormRepositoryProvider;
        this.supportTicketRepositoryProvider = supportTicketRepositoryProvider;
    }

    /**
     * Each call creates a new HelpAndSupportBuilderImpl. Providers are called in argument order,
     * so if one throws, the later ones are never asked and no builder is returned.
     */
    @Override
    public final Object get() {
        // Arguments are positional and must follow the builder constructor's order exactly, with
        // bottomSheetFactory before the lazy presenter factory. DoubleCheck.lazy makes a new Lazy
        // on every call; that Lazy calls the provider at most once, on its own first get(), and
        // caches the result, so the cache belongs to one builder.
        return new HelpAndSupportBuilderImpl(repositoryProvider.get(),
                                             dataSourceProvider.get(),
                                             cmsSourceProvider.get(),
                                             preferencesProvider.get(),
                                             serviceModelStreamProvider.get(),
                                             benefitsServiceBuilderProvider.get(),
                                             menuIntentFactoryProvider.get(),
                                             settingsProviderProvider.get(),
                                             languageServiceProvider.get(),
                                             analyticsConfigProvider.get(),
                                             analyticsTrackerProvider.get(),
                                             bottomSheetFactoryProvider.get(),
                                             DoubleCheck.lazy(presenterFactoryProvider),
                                             profileRepositoryProvider.get(),
                                             accountSelectionProvider.get(),
                                             serviceRepositoryProvider.get(),
                                             supportFormRepositoryProvider.get(),
                                             supportTicketRepositoryProvider.get());
    }

    /**
     * Static entry point for the dependency wiring, taking one provider per dependency and passing
     * them straight through in the same order. Adding a dependency therefore means changing this
     * signature, the constructor, the fields and get() together.
     */
    public static Factory<HelpAndSupportBuilderImpl> createFactory(
        Provider<HelpAndSupportRepository> repositoryProvider,
        Provider<HelpAndSupportDataSource> dataSourceProvider,
        Provider<CmsSource> cmsSourceProvider,
        Provider<IServicePreferences> preferencesProvider,
        Provider<IServiceModelStream> serviceModelStreamProvider,
        Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider,
        Provider<MenuIntentFactory> menuIntentFactoryProvider,
        Provider<IHelpAndSupportSettingsProvider> settingsProviderProvider,
        Provider<LanguageService> languageServiceProvider,
        Provider<AnalyticsConfig> analyticsConfigProvider,
        Provider<AnalyticsTracker2> analyticsTrackerProvider,
        Provider<BottomSheetFactory> bottomSheetFactoryProvider,
        Provider<PresenterFactory> presenterFactoryProvider,
        Provider<ProfileRepository> profileRepositoryProvider,
        Provider<AccountSelection> accountSelectionProvider,
        Provider<ServiceRepository> serviceRepositoryProvider,
        Provider<SupportFormRepository> supportFormRepositoryProvider,
        Provider<SupportTicketRepository> supportTicketRepositoryProvider) {
        return new HelpAndSupportBuilderFactory(repositoryProvider,
                                                dataSourceProvider,
                                                cmsSourceProvider,
                                                preferencesProvider,
                                                serviceModelStreamProvider,
                                                benefitsServiceBuilderProvider,
                                                menuIntentFactoryProvider,
                                                settingsProviderProvider,
                                                languageServiceProvider,
                                                analyticsConfigProvider,
                                                analyticsTrackerProvider,
                                                bottomSheetFactoryProvider,
                                                presenterFactoryProvider,
                                                profileRepositoryProvider,
                                                accountSelectionProvider,
                                                serviceRepositoryProvider,
                                                supportFormRepositoryProvider,
                                                supportTicketRepositoryProvider);
    }
}
