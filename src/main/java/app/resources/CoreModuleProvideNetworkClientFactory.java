package app.resources;

import android.content.Context;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles ContextualHelpFactory, the type that CoreComponent.getNetworkClient returns, by
 * passing eighteen dependencies to CoreModule.provideNetworkClient on each get. Eleven are
 * resolved eagerly from their providers. The other seven are wrapped with DoubleCheck.lazy, so
 * they are built only when the client first asks for them: the auth session, service locator,
 * AnalyticsTracker2, in-flight factory, in-flight settings source, global settings and date
 * formatter. The constructor, createFactory and get all use one parameter order, which differs
 * from the field declaration order, and a null result is rejected.
 */
public final class CoreModuleProvideNetworkClientFactory implements Factory {
    /**
     * Field order carries no meaning; each field is assigned by name in the constructor, so only
     * the constructor and call-site order matter.
     */
    private final Provider<CmsSource> cmsSourceProvider;
    private final Provider<AuthSession> authSessionProvider;
    private final Provider<ServiceLocator> serviceLocatorProvider;
    private final Provider<AppEnvironment> appEnvironmentProvider;
    private final Provider<TokenStore> tokenStoreProvider;
    private final Provider<NameFormatter> nameFormatterProvider;
    private final Provider<InFlightFactory> inFlightFactoryProvider;
    private final Provider<InFlightSettingsSource> inFlightSettingsSourceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ICmsDataManager> cmsDataManagerProvider;
    private final Provider<DateFormatUtil> dateFormatUtilProvider;
    private final Provider<IGlobalSettingsProvider> globalSettingsProvider;
    private final Provider<LanguageService> languageServiceProvider;
    /**
     * The module whose provideNetworkClient method does the actual construction; this factory only
     * gathers its inputs.
     */
    private final CoreModule module;
    private final Provider<AnalyticsTracker2> analyticsTracker2Provider;
    private final Provider<SessionEvents> sessionEventsProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<ContextualHelpTracker> contextualHelpTrackerProvider;

    /**
     * Parameter order here is the contract with createFactory. Both list context, token store, CMS
     * source, auth session, service locator, session store, session events, AnalyticsTracker2,
     * language service, the two in-flight providers, global settings, date format, session
     * manager, environment, CMS data manager, name formatter and contextual help tracker.
     */
    private CoreModuleProvideNetworkClientFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<TokenStore> tokenStoreProvider, Provider<CmsSource> cmsSourceProvider, Provider<AuthSession> authSessionProvider, Provider<ServiceLocator> serviceLocatorProvider, Provider<SessionStore> sessionStoreProvider, Provider<SessionEvents> sessionEventsProvider, Provider<AnalyticsTracker2> analyticsTracker2Provider, Provider<LanguageService> languageServiceProvider, Provider<InFlightFactory> inFlightFactoryProvider, Provider<InFlightSettingsSource> inFlightSettingsSourceProvider, Provider<IGlobalSettingsProvider> globalSettingsProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<ICmsDataManager> cmsDataManagerProvider, Provider<NameFormatter> nameFormatterProvider, Provider<ContextualHelpTracker> contextualHelpTrackerProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.cmsSourceProvider = cmsSourceProvider;
        this.authSessionProvider = authSessionProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionEventsProvider = sessionEventsProvider;
        this.analyticsTracker2Provider = analyticsTracker2Provider;
        this.languageServiceProvider = languageServiceProvider;
        this.inFlightFactoryProvider = inFlightFactoryProvider;
        this.inFlightSettingsSourceProvider = inFlightSettingsSourceProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.dateFormatUtilProvider = dateFormatUtilProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.cmsDataManagerProvider = cmsDataManagerProvider;
        this.nameFormatterProvider = nameFormatterProvider;
        this.contextualHelpTrackerProvider = contextualHelpTrackerProvider;
    }

    /**
     * Stores the providers without calling any of them, so creating the factory builds none of the
     * eighteen dependencies.
     */
    public static Factory<ContextualHelpFactory> createFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<TokenStore> tokenStoreProvider, Provider<CmsSource> cmsSourceProvider, Provider<AuthSession> authSessionProvider, Provider<ServiceLocator> serviceLocatorProvider, Provider<SessionStore> sessionStoreProvider, Provider<SessionEvents> sessionEventsProvider, Provider<AnalyticsTracker2> analyticsTracker2Provider, Provider<LanguageService> languageServiceProvider, Provider<InFlightFactory> inFlightFactoryProvider, Provider<InFlightSettingsSource> inFlightSettingsSourceProvider, Provider<IGlobalSettingsProvider> globalSettingsProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<ICmsDataManager> cmsDataManagerProvider, Provider<NameFormatter> nameFormatterProvider, Provider<ContextualHelpTracker> contextualHelpTrackerProvider) {
        return new CoreModuleProvideNetworkClientFactory(coreModule, contextProvider, tokenStoreProvider, cmsSourceProvider, authSessionProvider, serviceLocatorProvider, sessionStoreProvider, sessionEventsProvider, analyticsTracker2Provider, languageServiceProvider, inFlightFactoryProvider, inFlightSettingsSourceProvider, globalSettingsProvider, dateFormatUtilProvider, sessionManagerProvider, appEnvironmentProvider, cmsDataManagerProvider, nameFormatterProvider, contextualHelpTrackerProvider);
    }

    @Override
    public final Object get() {
        // The eager arguments are all built before provideNetworkClient starts, so a failure in
        // any of them is thrown from this get: context, token store, CMS source, session store,
        // session events, language service, session manager, environment, CMS data manager, name
        // formatter and contextual help tracker. The lazy ones defer construction until the client
        // calls get on a wrapper, after which that wrapper keeps returning its first value. Moving
        // a dependency between the two groups changes when, and from where, it is constructed.
        ContextualHelpFactory networkClient = this.module.provideNetworkClient(this.contextProvider.get(), this.tokenStoreProvider.get(), this.cmsSourceProvider.get(), DoubleCheck.lazy(this.authSessionProvider), DoubleCheck.lazy(this.serviceLocatorProvider), this.sessionStoreProvider.get(), this.sessionEventsProvider.get(), DoubleCheck.lazy(this.analyticsTracker2Provider), this.languageServiceProvider.get(), DoubleCheck.lazy(this.inFlightFactoryProvider), DoubleCheck.lazy(this.inFlightSettingsSourceProvider), DoubleCheck.lazy(this.globalSettingsProvider), DoubleCheck.lazy(this.dateFormatUtilProvider), this.sessionManagerProvider.get(), this.appEnvironmentProvider.get(), this.cmsDataManagerProvider.get(), this.nameFormatterProvider.get(), this.contextualHelpTrackerProvider.get());
        // A null from the module is rejected here with a NullPointerException.
        if (networkClient == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return networkClient;
    }
}
