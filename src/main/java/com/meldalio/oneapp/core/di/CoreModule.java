/*
 * Supplies Dagger bindings for the app's core services: analytics, API monitoring, the install
 * referrer reader, app lifecycle, cache, core data, the MQTT client and connection factory, and
 * the contextual help factory. Dagger picks each @Provides method by its return type and fills its
 * parameters from the object graph. No method here carries a scope annotation, so Dagger calls it
 * again for every injection that asks for its type. Parameters wrapped in Lazy are handed over
 * without being built; their object is created only on the first get().
 */
package com.meldalio.oneapp.core.di;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.commons.mqtt.core.IMqttConnection;
import com.meldalio.oneapp.commons.mqtt.usage.analytics.IAnalytics;
import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring;
import com.meldalio.oneapp.commons.mqtt.utils.ICloak;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IMqttSettingsProvider;
import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;

import app.resources.AnalyticsTracker;
import app.resources.AnalyticsTracker2;
import app.resources.AnalyticsUtil;
import app.resources.AppEnvironment;
import app.resources.AppLifecycle;
import app.resources.AuthSession;
import app.resources.CacheManager;
import app.resources.CmsSource;
import app.resources.ContextualHelpFactory;
import app.resources.ContextualHelpTracker;
import app.resources.CoreDataManager;
import app.resources.CoreServices;
import app.resources.DateFormatUtil;
import app.resources.FabricUtil;
import app.resources.GsonRegistry;
import app.resources.InFlightFactory;
import app.resources.InFlightSettingsSource;
import app.resources.LanguageService;
import app.resources.MqttClient;
import app.resources.MqttConnectionFactory;
import app.resources.MqttTopics;
import app.resources.NameFormatter;
import app.resources.Prefs;
import app.resources.ServiceLocator;
import app.resources.SessionEvents;
import app.resources.SessionManager;
import app.resources.SessionManager2;
import app.resources.SessionStore;
import app.resources.SettingsReader;
import app.resources.TokenStore;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The core bindings. Each method is called through its CoreModuleProvide*Factory.
 */
@Module
public class CoreModule {

    /**
     * Any injection of IAnalytics receives a new anonymous implementation created here, since the
     * binding is unscoped.
     */
    @Provides
    public IAnalytics provideAnalytics(AppEnvironment environment, GsonRegistry gsonRegistry, Gson gson) {
        return new IAnalytics() {
        };
    }

    /**
     * Binds the AnalyticsTracker type to AnalyticsUtil, so code asking for the tracker gets an
     * AnalyticsUtil built on the injected Context.
     */
    @Provides
    public AnalyticsTracker provideAnalyticsTracker(Context context) {
        return new AnalyticsUtil(context);
    }

    /**
     * Like provideAnalytics, each request for IApiMonitoring yields a fresh anonymous instance
     * rather than a shared one.
     */
    @Provides
    public IApiMonitoring provideApiMonitoring(Gson gson, AppEnvironment environment, ICloak cloak,
                                               IMqttConnection mqttConnection, GsonRegistry gsonRegistry) {
        return new IApiMonitoring() {
        };
    }

    /**
     * Building AppInstallReferrer starts a query to the Play Store install referrer service unless
     * its "DONE" preference is already set, so every injection of this type may open a connection
     * to the store.
     */
    @Provides
    public AppInstallReferrer provideAppInstallReferrer(Context context, AppEnvironment environment, FabricUtil fabricUtil) {
        return new AppInstallReferrer(context);
    }

    /**
     * Unscoped, so two classes injecting AppLifecycle hold two different instances.
     */
    @Provides
    public AppLifecycle provideAppLifecycle() {
        return new AppLifecycle();
    }

    @Provides
    public CacheManager provideCacheManager(Context context) {
        return new CacheManager(context);
    }

    @Provides
    public CoreDataManager provideCoreDataManager() {
        return new CoreDataManager();
    }

    @Provides
    public CoreServices provideCoreServices() {
        return new CoreServices();
    }

    /**
     * Apart from MqttTopics, every dependency arrives as Lazy, so providing the client builds none
     * of them; each is created only when its get() is first called.
     */
    @Provides
    public MqttClient provideMqttClient(Lazy<IApiMonitoring> apiMonitoring, Lazy<IMqttSettingsProvider> mqttSettings,
                                        Lazy<ICentralLoggingSettingsProvider> centralLogging,
                                        Lazy<MqttConnectionFactory> connectionFactory, Lazy<Prefs> prefs, MqttTopics topics) {
        return new MqttClient();
    }

    /**
     * Dagger goes by the return type, not the method name, so this method is the binding for
     * ContextualHelpFactory.
     */
    @Provides
    public ContextualHelpFactory provideNetworkClient(Context context, TokenStore tokenStore, CmsSource cmsSource,
                                                      Lazy<AuthSession> authSession, Lazy<ServiceLocator> serviceLocator,
                                                      SessionStore sessionStore, SessionEvents sessionEvents,
                                                      Lazy<AnalyticsTracker2> analyticsTracker,
                                                      LanguageService languageService, Lazy<InFlightFactory> inFlightFactory,
                                                      Lazy<InFlightSettingsSource> inFlightSettings,
                                                      Lazy<IGlobalSettingsProvider> globalSettings,
                                                      Lazy<DateFormatUtil> dateFormatUtil, SessionManager sessionManager,
                                                      AppEnvironment environment, ICmsDataManager cmsDataManager,
                                                      NameFormatter nameFormatter, ContextualHelpTracker tracker) {
        return new ContextualHelpFactory();
    }

    /**
     * Despite its name, this is the binding for MqttConnectionFactory, which provideMqttClient
     * receives lazily.
     */
    @Provides
    public MqttConnectionFactory provideSettings(Context context, SessionManager2 sessionManager,
                                                 Lazy<SettingsReader> settingsReader,
                                                 ISettingCmsSettingsProvider settingCmsSettings) {
        return new MqttConnectionFactory(context);
    }
}
