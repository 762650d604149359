/*
 * Builds the feature's HgwComponent by gathering twenty-seven arguments from twenty-six providers
 * and handing them to HomeGatewayModule.provideHgwComponent. create takes the module plus the
 * providers in one fixed order and stores them. get then resolves most of them eagerly, wraps four
 * in DoubleCheck.lazy so they are only built when the module asks, and rejects a null result. No
 * instance is cached here, so each get() asks the module again.
 */
package app.resources;

import com.google.gson.Gson;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeGatewayRepositoryFactory implements Factory<HgwComponent> {
    /**
     * Field order here does not follow the constructor; what matters is the parameter order of
     * create. Some field names differ from their types (apiCallbackProvider holds a
     * Retrofit.Builder provider, authStateStoreProvider an AuthPreferences one), so match fields
     * by type.
     */
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<CapabilityMapper> capabilityMapperProvider;
    /**
     * homeGatewayStreamImplProvider and streamProvider below are separate bindings, passed as the
     * twenty-second and seventh arguments; neither is derived from the other here.
     */
    private final Provider<HomeGatewayStreamImpl> homeGatewayStreamImplProvider;
    private final Provider<ConsentPreferences> consentPreferencesProvider;
    private final Provider<AnalyticsTracker2> secondAnalyticsTrackerProvider;
    private final Provider<HomeGatewayDisplayManager> displayManagerProvider;
    private final Provider<SettingNavigator> settingNavigatorProvider;
    private final HomeGatewayModule module;
    private final Provider<Retrofit.Builder> apiCallbackProvider;
    private final Provider<AppEnvironment> appEnvironmentProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Read twice in get(), for the fourth and twenty-fifth arguments of provideHgwComponent;
     * whether both reads yield the same object depends on how this provider is scoped.
     */
    private final Provider<IHomeGatewayPreferences> preferencesProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<LanguageService> languageServiceProvider;
    private final Provider<IHomeGatewayStream> streamProvider;
    private final Provider<MenuIntentFactory> menuIntentFactoryProvider;
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;
    private final Provider<AccountSelection> accountSelectionProvider;
    private final Provider<IServiceModelStream> serviceModelStreamProvider;
    private final Provider<IHomeGatewayCmsSettingsProvider> cmsSettingsProvider;
    private final Provider<IHelpAndSupportSettingsProvider> helpSupportSettingsProvider;
    private final Provider<AuthPreferences> authStateStoreProvider;
    private final Provider<IAuthSettingsProvider> authSettingsProvider;
    private final Provider<AnalyticsConfig> cipherToolProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    /**
     * cipherToolProvider and this field are the two AnalyticsConfig slots; they reach
     * provideHgwComponent as the sixteenth and eighteenth arguments, with the SessionStore between
     * them.
     */
    private final Provider<AnalyticsConfig> secondCipherToolProvider;
    private final Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;

    /**
     * provider16 and provider18 are both Provider<AnalyticsConfig>, so swapping them still compiles.
     * Callers must keep this order, or each AnalyticsConfig slot receives the other binding without any
     * error.
     */
    private HomeGatewayRepositoryFactory(HomeGatewayModule homeGatewayModule, Provider<Retrofit.Builder> provider, Provider<AppEnvironment> provider2, Provider<Gson> provider3, Provider<IHomeGatewayPreferences> provider4, Provider<AnalyticsTracker> provider5, Provider<LanguageService> provider6, Provider<IHomeGatewayStream> provider7, Provider<MenuIntentFactory> provider8, Provider<BenefitsServiceBuilder> provider9, Provider<AccountSelection> provider10, Provider<IServiceModelStream> provider11, Provider<IHomeGatewayCmsSettingsProvider> provider12, Provider<IHelpAndSupportSettingsProvider> provider13, Provider<AuthPreferences> provider14, Provider<IAuthSettingsProvider> provider15, Provider<AnalyticsConfig> provider16, Provider<SessionStore> provider17, Provider<AnalyticsConfig> provider18, Provider<AnalyticsTracker2> provider19, Provider<IServiceCmsSettingsProvider> provider20, Provider<CapabilityMapper> provider21, Provider<HomeGatewayStreamImpl> provider22, Provider<HomeGatewayDisplayManager> provider23, Provider<SettingNavigator> provider24, Provider<ConsentPreferences> provider25, Provider<CacheManager> provider26) {
        // Plain stores with no null checks; a null provider fails only when get() first calls it.
        this.module = homeGatewayModule;
        this.apiCallbackProvider = provider;
        this.appEnvironmentProvider = provider2;
        this.gsonProvider = provider3;
        this.preferencesProvider = provider4;
        this.analyticsTrackerProvider = provider5;
        this.languageServiceProvider = provider6;
        this.streamProvider = provider7;
        this.menuIntentFactoryProvider = provider8;
        this.benefitsServiceBuilderProvider = provider9;
        this.accountSelectionProvider = provider10;
        this.serviceModelStreamProvider = provider11;
        this.cmsSettingsProvider = provider12;
        this.helpSupportSettingsProvider = provider13;
        this.authStateStoreProvider = provider14;
        this.authSettingsProvider = provider15;
        this.cipherToolProvider = provider16;
        this.sessionStoreProvider = provider17;
        this.secondCipherToolProvider = provider18;
        this.secondAnalyticsTrackerProvider = provider19;
        this.serviceCmsSettingsProvider = provider20;
        this.capabilityMapperProvider = provider21;
        this.homeGatewayStreamImplProvider = provider22;
        this.displayManagerProvider = provider23;
        this.settingNavigatorProvider = provider24;
        this.consentPreferencesProvider = provider25;
        this.cacheManagerProvider = provider26;
    }

    /**
     * Static entry point with the same parameters as the constructor, passed through unchanged;
     * nothing is resolved until get() runs.
     */
    public static Factory<HgwComponent> create(HomeGatewayModule homeGatewayModule, Provider<Retrofit.Builder> provider, Provider<AppEnvironment> provider2, Provider<Gson> provider3, Provider<IHomeGatewayPreferences> provider4, Provider<AnalyticsTracker> provider5, Provider<LanguageService> provider6, Provider<IHomeGatewayStream> provider7, Provider<MenuIntentFactory> provider8, Provider<BenefitsServiceBuilder> provider9, Provider<AccountSelection> provider10, Provider<IServiceModelStream> provider11, Provider<IHomeGatewayCmsSettingsProvider> provider12, Provider<IHelpAndSupportSettingsProvider> provider13, Provider<AuthPreferences> provider14, Provider<IAuthSettingsProvider> provider15, Provider<AnalyticsConfig> provider16, Provider<SessionStore> provider17, Provider<AnalyticsConfig> provider18, Provider<AnalyticsTracker2> provider19, Provider<IServiceCmsSettingsProvider> provider20, Provider<CapabilityMapper> provider21, Provider<HomeGatewayStreamImpl> provider22, Provider<HomeGatewayDisplayManager> provider23, Provider<SettingNavigator> provider24, Provider<ConsentPreferences> provider25, Provider<CacheManager> provider26) {
        return new HomeGatewayRepositoryFactory(homeGatewayModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26);
    }

    @Override
    public final HgwComponent get() {
        // Arguments are resolved left to right. menuIntentFactory, benefitsServiceBuilder,
        // secondAnalyticsTracker and settingNavigator go in as DoubleCheck.lazy wrappers, so those
        // objects are not created during this call; the first get() on a wrapper builds the value,
        // and later calls on that wrapper return the same one. New wrappers are made on each call
        // here, so that memo covers one HgwComponent only. A throwing provider aborts before the
        // module method runs.
        HgwComponent component = this.module.provideHgwComponent(this.apiCallbackProvider.get(), this.appEnvironmentProvider.get(), this.gsonProvider.get(), this.preferencesProvider.get(), this.analyticsTrackerProvider.get(), this.languageServiceProvider.get(), this.streamProvider.get(), DoubleCheck.lazy(this.menuIntentFactoryProvider), DoubleCheck.lazy(this.benefitsServiceBuilderProvider), this.accountSelectionProvider.get(), this.serviceModelStreamProvider.get(), this.cmsSettingsProvider.get(), this.helpSupportSettingsProvider.get(), this.authStateStoreProvider.get(), this.authSettingsProvider.get(), this.cipherToolProvider.get(), this.sessionStoreProvider.get(), this.secondCipherToolProvider.get(), DoubleCheck.lazy(this.secondAnalyticsTrackerProvider), this.serviceCmsSettingsProvider.get(), this.capabilityMapperProvider.get(), this.homeGatewayStreamImplProvider.get(), this.displayManagerProvider.get(), DoubleCheck.lazy(this.settingNavigatorProvider), this.preferencesProvider.get(), this.consentPreferencesProvider.get(), this.cacheManagerProvider.get());
        if (component != null) {
            return component;
        }
        // A null from the module becomes an immediate NullPointerException instead of being handed
        // to dependants.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
