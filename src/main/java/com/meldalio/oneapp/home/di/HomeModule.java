/*
 * Supplies the Home feature's objects to Dagger. It provides a MenuIntentFactory built as a
 * HomeBuilder from a long list of dependencies, a SearchFilterController implemented by
 * HomeSearchFilterController, and a Toggleable backed by a HomeDataManager over its own preference
 * store. None of the provider methods carry a scope annotation. Dagger therefore calls the
 * matching method again each time one of these types is requested, and each call creates a fresh
 * object.
 */
package com.meldalio.oneapp.home.di;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.meldalio.oneapp.notificationinterface.INotificationDataManager;
import com.meldalio.oneapp.notificationinterface.INotificationModelStream;
import com.meldalio.oneapp.notificationinterface.INotificationSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import dagger.Lazy;

import app.resources.AnalyticsTracker;
import app.resources.AnalyticsTracker2;
import app.resources.AppEnvironment;
import app.resources.AuthSession;
import app.resources.BenefitsServiceBuilder;
import app.resources.BillingRepository;
import app.resources.ConfigCache;
import app.resources.ConfigStore;
import app.resources.ContextualHelpFactory;
import app.resources.DateFormatUtil;
import app.resources.FabricUtil;
import app.resources.HomeBuilder;
import app.resources.HomeDataManager;
import app.resources.HomeDataStore;
import app.resources.HomeSearchFilterController;
import app.resources.InFlightFactory;
import app.resources.LanguageService;
import app.resources.MenuIntentFactory;
import app.resources.MenuRepository;
import app.resources.NetworkStore;
import app.resources.SearchFilterController;
import app.resources.ServiceRepository;
import app.resources.SessionCache;
import app.resources.SessionManager2;
import app.resources.SessionVariables;
import app.resources.SettingNavigator;
import app.resources.ShortcutRepository;
import app.resources.Toggleable;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for Home components.
 */
@Module
public class HomeModule {

    /**
     * Many dependencies arrive wrapped in dagger.Lazy. Dagger does not create them until
     * HomeBuilder calls get(), and later get() calls on the same Lazy return that same instance.
     * The others, such as the menu event emitter, CMS data manager and session objects, are
     * resolved before this method runs. The SearchFilterController parameter can be satisfied by
     * provideHomeRouter in this module.
     */
    @Provides
    public MenuIntentFactory provideHomeBuilder(Lazy<ConfigCache> configCacheProvider, Lazy<MenuRepository> menuRepositoryProvider, Lazy<IMenuBuilder> menuBuilderProvider,
                                                Lazy<SettingNavigator> settingNavigatorProvider, Lazy<IHomeGatewayBuilder> homeGatewayBuilderProvider,
                                                Lazy<ShortcutRepository> shortcutRepositoryProvider,
                                                Lazy<INotificationBuilder> notificationBuilderProvider, Lazy<AuthSession> authSessionProvider,
                                                Lazy<BenefitsServiceBuilder> benefitsServiceBuilderProvider, IMenuEventEmitter menuEventEmitter,
                                                ICmsDataManager cmsDataManager, Lazy<IHelpAndSupportBuilder> helpAndSupportBuilderProvider,
                                                NetworkStore networkStore, Lazy<ContextualHelpFactory> contextualHelpFactoryProvider,
                                                IMenuDataManager menuDataManager, SessionVariables sessionVariables, AnalyticsTracker2 analyticsTracker2, INotificationDataManager notificationDataManager
            , INotificationModelStream notificationModelStream, INotificationSettingsProvider notificationSettingsProvider, Gson gson,
                                                SessionCache sessionCache, Lazy<ServiceRepository> serviceRepositoryProvider, Lazy<BillingRepository> billingRepositoryProvider, ConfigStore configStore,
                                                Lazy<IGlobalSettingsProvider> globalSettingsProvider, LanguageService languageService,
                                                AnalyticsTracker analyticsTracker,
                                                Lazy<InFlightFactory> inFlightFactoryProvider, SearchFilterController searchFilterController,
                                                DateFormatUtil dateFormatUtil,
                                                AppEnvironment appEnvironment, FabricUtil fabricUtil,
                                                IServiceCmsSettingsProvider servicesProvider) {
        // The arguments are passed in a different order from the parameter list. For example,
        // shortcutRepositoryProvider, authSessionProvider and benefitsServiceBuilderProvider come
        // before homeGatewayBuilderProvider and notificationBuilderProvider. When adding or
        // removing a dependency, match its position in this call, not in the parameters.
        return new HomeBuilder(configCacheProvider, menuRepositoryProvider, menuBuilderProvider, settingNavigatorProvider,
                shortcutRepositoryProvider, authSessionProvider, benefitsServiceBuilderProvider, homeGatewayBuilderProvider, notificationBuilderProvider,
                menuEventEmitter, cmsDataManager, helpAndSupportBuilderProvider, networkStore, contextualHelpFactoryProvider, menuDataManager, sessionVariables, analyticsTracker2
                , notificationDataManager, notificationModelStream, notificationSettingsProvider, gson, sessionCache, serviceRepositoryProvider, billingRepositoryProvider,
                configStore, globalSettingsProvider, languageService, analyticsTracker, inFlightFactoryProvider, searchFilterController, dateFormatUtil,
                appEnvironment, fabricUtil, servicesProvider);
    }

    /**
     * Exposes the concrete HomeSearchFilterController only through the SearchFilterController
     * type, so callers cannot depend on the implementation class.
     */
    @Provides
    public SearchFilterController provideHomeRouter() {
        return new HomeSearchFilterController();
    }

    /**
     * The store's name comes from the app package plus ".home". For example, package
     * com.example.app gives com.example.app.home, so each app installation gets a store name of
     * its own. Context and SessionManager2 come from the graph. The remaining store arguments are
     * passed as written.
     */
    @Provides
    public Toggleable provideHomeDataManager(Context context, SessionManager2 sessionManager) {
        return new HomeDataManager(new HomeDataStore(context, context.getPackageName() + ".home", "PREFERENCES_SECRET_PLACEHOLDER", sessionManager, (byte) 0));
    }
}
