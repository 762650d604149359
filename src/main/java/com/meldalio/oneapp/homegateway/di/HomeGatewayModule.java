package com.meldalio.oneapp.homegateway.di;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.hgwcore.data.HomeGatewayPreferences;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;

import app.resources.HgwComponent;
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import javax.inject.Provider;
import javax.inject.Singleton;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import app.resources.AccountSelection;
import app.resources.AnalyticsConfig;
import app.resources.AnalyticsTracker;
import app.resources.AnalyticsTracker2;
import app.resources.AuthPreferences;
import app.resources.BenefitsServiceBuilder;
import app.resources.ConsentPreferences;
import app.resources.HomeGatewayDisplayManager;
import app.resources.MenuIntentFactory;
import app.resources.SessionStore;
import app.resources.SettingNavigator;
import app.resources.AppEnvironment;
import app.resources.CacheManager;
import app.resources.CapabilityMapper;
import app.resources.ConfigStore;
import app.resources.HgwApiClient;
import app.resources.HomeGatewayStreamImpl;
import app.resources.LanguageService;
import app.resources.SessionManager2;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;

/**
 * The home gateway's bindings: its API client on the profile API, the stream its screens and
 * transactions share, and the data manager that keeps the user's homes.
 */
@Module
public class HomeGatewayModule {

    @Provides
    @Singleton
    public HgwApiClient provideHgwApiClient(AppEnvironment environment, Retrofit.Builder retrofitBuilder) {
        return new HgwApiClient(environment, retrofitBuilder);
    }

    @Provides
    @Singleton
    public HomeGatewayStreamImpl provideHomeGatewayStreamImpl() {
        return new HomeGatewayStreamImpl();
    }

    @Provides
    @Singleton
    public IHomeGatewayV2Stream provideHomeGatewayV2Stream(HomeGatewayStreamImpl stream) {
        return stream;
    }

    /**
     * The gateway's settings kept on the device (device names, icons, onboarding flags).
     */
    @Provides
    @Singleton
    public IHomeGatewayPreferences provideHomeGatewayPreferences(Context context, SessionManager2 sessionManager, Gson gson) {
        return new HomeGatewayPreferences(context, gson);
    }

    /**
     * The stream the gateway's setup screens tell their next step on.
     */
    @Provides
    @Singleton
    public IHomeGatewayStream provideHomeGatewayStream() {
        return new HomeGatewayStreamImpl();
    }

    /**
     * The data manager reads the homes through the API client when it is first asked for one.
     */
    @Provides
    @Singleton
    public CapabilityMapper provideCapabilityMapper(Lazy<HgwApiClient> apiClient, HomeGatewayStreamImpl stream,
                                                    IServiceCmsSettingsProvider settingsProvider, ConfigStore configStore,
                                                    LanguageService languageService, AnalyticsTracker tracker,
                                                    Context context, CacheManager cacheManager) {
        return new CapabilityMapper(apiClient, stream);
    }

    @Provides
    @Singleton
    public IHgwDataManager provideHgwDataManager(CapabilityMapper dataManager) {
        return dataManager;
    }

    /**
     * The builder of the gateway's screens keeps, of what it is given, an API client of its own on
     * the profile API, the data manager, the stream, the dashboard's display manager, the
     * language service and the account selection.
     */
    @Provides
    public HgwComponent provideHgwComponent(Retrofit.Builder retrofitBuilder, AppEnvironment environment, Gson gson,
                                            IHomeGatewayPreferences preferences, AnalyticsTracker tracker,
                                            LanguageService languageService, IHomeGatewayStream setupStream,
                                            Lazy<MenuIntentFactory> menuIntentFactory,
                                            Lazy<BenefitsServiceBuilder> benefitsServiceBuilder,
                                            AccountSelection accountSelection, IServiceModelStream serviceModelStream,
                                            IHomeGatewayCmsSettingsProvider cmsSettingsProvider,
                                            IHelpAndSupportSettingsProvider helpAndSupportSettingsProvider,
                                            AuthPreferences authPreferences, IAuthSettingsProvider authSettingsProvider,
                                            AnalyticsConfig authCipherTool, SessionStore sessionStore,
                                            AnalyticsConfig cipherTool, Lazy<AnalyticsTracker2> analyticsTracker2,
                                            IServiceCmsSettingsProvider serviceCmsSettingsProvider,
                                            CapabilityMapper dataManager, HomeGatewayStreamImpl stream,
                                            HomeGatewayDisplayManager displayManager, Lazy<SettingNavigator> settingNavigator,
                                            IHomeGatewayPreferences homePreferences, ConsentPreferences consentPreferences,
                                            CacheManager cacheManager) {
        Provider<HgwApiClient> apiClient = () -> provideHgwApiClient(environment, retrofitBuilder);
        return new HgwComponent(DoubleCheck.lazy(apiClient), dataManager, stream, displayManager, languageService, accountSelection);
    }

    /**
     * The screens, intents and deep links of the home gateway are HgwComponent's.
     */
    @Provides
    @Singleton
    public IHomeGatewayBuilder provideHomeGatewayBuilder(HgwComponent component) {
        return component;
    }
}
