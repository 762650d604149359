/*
 * A hand-written dependency graph in the shape of generated Dagger code. Each binding is a
 * Provider field, most wrapped by single() so the first get() builds the object and later calls
 * return that same object. Field initializers run first, then the constructor calls the initialize
 * methods in a fixed order. Most bindings read other provider fields only when get() runs, and
 * where two bindings need each other one side takes the other as a Lazy. Screens and views call
 * the inject, visit, render, open, dispatch and handle methods, which fill their fields from these
 * providers.
 */
package app.resources;

import android.content.Context;

import androidx.work.WorkerFactory;

import com.google.gson.Gson;
import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.appratinginterface.utils.IAppRatingDisplayManager;
import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;
import com.meldalio.oneapp.auth.components.connectservice.company.view.CompanyPitActivity;
import com.meldalio.oneapp.auth.components.connectservice.company.view.CompanyUserPassActivity;
import com.meldalio.oneapp.auth.components.connectservice.discoveredservices.DiscoveredServicesActivity;
import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;
import com.meldalio.oneapp.auth.components.connectservice.requestpin.BaseRequestPinActivity;
import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;
import com.meldalio.oneapp.auth.components.connectservice.serviceconnected.ServiceConnectedActivity;
import com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment;
import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentFragment;
import com.meldalio.oneapp.auth.components.headerenrinchmenthost.HeaderEnrinchmentHostActivity;
import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;
import com.meldalio.oneapp.auth.components.login.LoginFragment;
import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.logout.LogoutView;
import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseConnectServiceEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseConnectServiceRequestPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;
import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;
import com.meldalio.oneapp.auth.components.profilepassword.ProfilePasswordFragment;
import com.meldalio.oneapp.auth.components.recovery.feedback.ConnectServiceRecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackFragment;
import com.meldalio.oneapp.auth.components.recovery.password.ConnectServiceRecoveryPasswordActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordFragment;
import com.meldalio.oneapp.auth.components.recovery.username.ConnectServiceRecoveryUsernameActivity;
import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameFragment;
import com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationFragment;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.setting.di.SettingModule;
import com.meldalio.oneapp.auth.components.consentsummary.ConsentSummaryFragment;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedPrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedSettingPrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentFragment;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;
import com.meldalio.oneapp.setting.components.hgwconsent.HgwItemFragment;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.HgwDetailActivity;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail.HgwMultipleUrlView;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.readmoredetail.HgwReadMoreBottomSheetFragment;
import com.meldalio.oneapp.setting.components.internaltool.InternalToolActivity;
import com.meldalio.oneapp.setting.components.language.LanguageChangeActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.setting.components.notificationpushrejection.NotificationPushRejectionActivity;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;
import com.meldalio.oneapp.setting.components.readmoredetail.ReadMoreBottomSheetFragment;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;
import com.meldalio.oneapp.setting.components.serviceconsents.ServiceConsentsActivity;
import com.meldalio.oneapp.setting.components.serviceconsents.elements.ConsentItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingCardItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingDebugCardItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus.ProfileStatusView;
import com.meldalio.oneapp.setting.components.theme.ThemeActivity;
import com.meldalio.oneapp.setting.components.tvpinreset.TvPinResetActivity;
import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;
import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;
import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.data.entity.PinUtil;
import com.meldalio.oneapp.auth.di.AuthModule;
import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.IConfigWorkManager;
import com.meldalio.oneapp.commons.mqtt.core.IMqttConnection;
import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring;
import com.meldalio.oneapp.commons.mqtt.utils.ICloak;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;
import com.meldalio.oneapp.core.components.cmsform.CmsFormView;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.core.components.contextualhelp.ContextualHelpFragment;
import com.meldalio.oneapp.core.components.contextualhelp.helpscreen.ContextualHelpScreenFragment;
import com.meldalio.oneapp.core.components.debugview.DebuggerFragment;
import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;
import com.meldalio.oneapp.core.components.nointerneterror.NoInternetErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.components.serviceunavailable.ServiceUnavailableActivity;
import com.meldalio.oneapp.core.components.unauthorisederror.UnAuthorisedErrorActivity;
import com.meldalio.oneapp.core.components.unauthorisederror.UnAuthorisedErrorView;
import com.meldalio.oneapp.core.components.unknownerror.UnknownErrorActivity;
import com.meldalio.oneapp.core.components.webview.AppWebViewActivity;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.di.CoreModule;
import com.meldalio.oneapp.core.inappdialogs.rating.RatingDialog;
import com.meldalio.oneapp.core.inappdialogs.rating.views.Star;
import com.meldalio.oneapp.core.pushnotification.FireBaseMessagingListenerService;
import com.meldalio.oneapp.core.pushnotification.HmsPushListenerService;
import com.meldalio.oneapp.core.utils.DownloadStateManager;
import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;
import com.meldalio.oneapp.core.utils.sms.SmsReceiver;
import com.meldalio.oneapp.core.widgets.AddonVisualizationView;
import com.meldalio.oneapp.core.widgets.AppAmountEditText;
import com.meldalio.oneapp.core.widgets.AppBarChart;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.core.widgets.CtaActionButton;
import com.meldalio.oneapp.core.widgets.OADatePicker;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView;
import com.meldalio.oneapp.core.widgets.servicechipview.AppServiceChipTextView;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.di.AppModule;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.home.components.notimplemented.NotImplementedHomeFragment;
import com.meldalio.oneapp.home.di.HomeModule;
import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.service.InternetStatusService;
import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream;
import com.meldalio.oneapp.launcher.components.LanguageSupportView;
import com.meldalio.oneapp.launcher.components.LauncherInjector;
import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockFragmentDialog;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

import app.AuthEventListener;
import app.DefaultAuthState;
import app.NetworkMonitor;
import app.UserProfileStore;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The application's component, written in the form Dagger generates: one provider per binding, the
 * module methods reached through their checked-in factories, and the screens' fields set through the
 * checked-in members injectors. It implements every feature interface that screens cast
 * ComponentContainer.get() to.
 */
public final class AppComponentFactory implements AppComponent, LauncherInjector, HomeInjector, AuthComponentInjector,
        ScreenLockComponent, SettingsViewInjector,
        HomeGatewayComponent, HgwSelfcareInjector, HgwDeepLinkComponent, ComponentInjector, AppUpdateInfoComponent,
        AppRatingComponent, NotificationComponent, TicketDetailsComponent, HelpAndSupportInjector,
        com.meldalio.oneapp.inflight.di.InFlightComponent, BillingInjector, LiveChatComponent, ServiceScreenVisitor, PaymentComponent {
    /**
     * The application module comes from the Builder and is the only module supplied from outside.
     * The other five are created for each component, so their provide methods run on instances
     * this component owns.
     */
    private final AppModule appModule;
    private final CoreModule coreModule;
    private final AuthModule authModule;
    private final HomeModule homeModule;
    private final SettingModule settingModule;
    private final HomeGatewayModule homeGatewayModule;

    /**
     * These fields are not final because the initialize methods assign them after construction has
     * begun. A lambda in an earlier binding reads them only when get() runs, so every field it
     * reads is set as long as the first get() comes after the constructor returns.
     */
    private Provider<Context> contextProvider;
    private Provider<AppEnvironment> environmentProvider;
    private Provider<Gson> gsonProvider;
    private Provider<GsonRegistry> gsonRegistryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AnalyticsUtil> analyticsUtilProvider;
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<CoreDataManager> coreDataManagerProvider;
    private Provider<CoreServices> coreServicesProvider;
    private Provider<AppLifecycle> appLifecycleProvider;
    private Provider<FabricUtil> fabricUtilProvider;
    private Provider<ICloak> cloakProvider;
    private Provider<IMqttConnection> mqttConnectionProvider;
    private Provider<IApiMonitoring> apiMonitoringProvider;
    private Provider<AppInstallReferrer> appInstallReferrerProvider;
    private Provider<LanguageService> languageServiceProvider;
    private Provider<CoreGlobalPrefs> coreGlobalPrefsProvider;
    private Provider<ThemeUtil> themeUtilProvider;
    private Provider<Prefs> prefsProvider;
    private Provider<SessionVariables> sessionVariablesProvider;
    private Provider<ContextualHelpProvider> contextualHelpProviderProvider;
    private Provider<AlertManager> alertManagerProvider;
    private Provider<ActivityStack> activityStackProvider;
    private Provider<InstallationUtil> installationUtilProvider;
    private Provider<ConsentPreferences> consentPreferencesProvider;
    private Provider<InstallationIdSync> installationIdSyncProvider;
    private Provider<PhoneNumberTool> phoneNumberToolProvider;
    private Provider<NameFormatter> nameFormatterProvider;
    private Provider<SessionManager2> sessionManager2Provider;
    private Provider<SettingsReader> settingsReaderProvider;
    private Provider<MqttTopics> mqttTopicsProvider;
    private Provider<ConfigStore> configStoreProvider;
    private Provider<InFlightCmsSettingsProvider> inFlightSettingsProvider;
    private Provider<InFlightSteering> inFlightSteeringProvider;
    private Provider<CmsDataManagerImpl> cmsDataManagerProvider;
    private Provider<CmsSettingsProvider> cmsSettingsProvider;
    private Provider<MqttConnectionFactory> mqttConnectionFactoryProvider;
    private Provider<MqttClient> mqttClientProvider;
    private Provider<AuthPreferences> authPreferencesProvider;
    private Provider<com.meldalio.oneapp.serviceinterface.data.IServicePreferences> servicePreferencesProvider;
    private Provider<AuthNavigator> authNavigatorProvider;
    private Provider<LoginService> loginServiceProvider;
    private Provider<PinService> pinServiceProvider;
    private Provider<MsisdnRecognitionService> msisdnServiceProvider;
    private Provider<AuthPresenter> authPresenterProvider;
    private Provider<SessionManager> sessionManagerProvider;
    /**
     * Typed AnalyticsConfig, but filled by createCipherTool from the native public key. Screens,
     * use cases and other bindings receive this object as the core cipher tool.
     */
    private Provider<AnalyticsConfig> coreCipherToolProvider;
    private Provider<IMenuDataManager> menuDataManagerProvider;
    private Provider<IBannerDataManager> bannerDataManagerProvider;
    private Provider<AccountSelection> accountSelectionProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<ConsentIntentFactory> settingNavigatorProvider;
    private Provider<AppStartupService> appStartupServiceProvider;
    private Provider<LauncherStateHolder> launcherStateHolderProvider;
    /**
     * Holds the launcher builder. getLauncherRouter and getTheme hand out this same memoized
     * object as an IntentFactory.
     */
    private Provider<InFlightActivityInjector> launcherBuilderProvider;
    private Provider<MenuIntentFactory> homeBuilderProvider;
    private Provider<MenuEventEmitter> menuEventEmitterProvider;
    private Provider<AuthSession> authSessionProvider;
    private Provider<AuthBuilder> authBuilderProvider;
    private Provider<ConsentSettingsRepository> consentSettingsRepositoryProvider;
    private Provider<ConsentRepository> consentRepositoryProvider;
    private Provider<PinPreferences> pinPreferencesProvider;
    private Provider<ScreenLockService> screenLockServiceProvider;
    private Provider<ScreenLockFactory> screenLockFactoryProvider;
    private Provider<ForegroundAppDetector> foregroundDetectorProvider;
    private Provider<HgwApiClient> hgwApiClientProvider;
    private Provider<HomeGatewayStreamImpl> homeGatewayStreamImplProvider;
    private Provider<IHomeGatewayV2Stream> homeGatewayV2StreamProvider;
    private Provider<CapabilityMapper> capabilityMapperProvider;
    private Provider<IHgwDataManager> hgwDataManagerProvider;
    private Provider<HomeGatewayDisplayManager> hgwDashboardDisplayManagerProvider;
    private Provider<HgwComponent> hgwComponentProvider;

    /**
     * Assigned only in initializeHomeGateway. initializeHome reads it only inside a Lazy, so the
     * home builder can exist before the home-gateway builder does.
     */
    private Provider<com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder> homeGatewayBuilderProvider;

    /**
     * Java runs the field initializers below (payment, billing, in-flight and others) before this
     * body, so those providers exist before initialize() runs. The call order matters:
     * initializeAuth, initializeHomeGateway and initializeHelp pass providers such as
     * homeBuilderProvider, authPresenterProvider and languageServiceProvider by value. A field
     * passed by value before its initialize method had run would be handed on as null.
     */
    private AppComponentFactory(Builder builder) {
        this.appModule = builder.appModule;
        this.coreModule = new CoreModule();
        this.authModule = new AuthModule();
        this.homeModule = new HomeModule();
        this.settingModule = new SettingModule();
        this.homeGatewayModule = new HomeGatewayModule();
        initialize();
        initializeHome();
        initializeScreenLock();
        initializeAuth();
        initializeHomeGateway();
        initializeHelp();
    }

    private void initialize() {
        contextProvider = single(appModule::provideContext);
        // The environment is derived from the context, so the first environment get() also builds
        // the context binding.
        environmentProvider = single(() -> appModule.provideEnvironment(contextProvider.get()));
        // One Gson instance from the application module. The auth storage, contextual help, live
        // chat, home builder and core accessor all read it.
        gsonProvider = single(appModule::provideGson);
        gsonRegistryProvider = single(GsonRegistry::new);
        // The tracker is memoized here and reused by analyticsUtilProvider below, so code typed
        // AnalyticsTracker and code typed AnalyticsUtil reach one object.
        analyticsTrackerProvider = single(
                CoreModuleProvideAnalyticsTrackerFactory.createFactory(coreModule, contextProvider));
        // Not passed through single(): each get() returns the already memoized tracker cast to
        // AnalyticsUtil. The cast succeeds only if the tracker factory returns an AnalyticsUtil;
        // otherwise get() throws ClassCastException.
        analyticsUtilProvider = () -> (AnalyticsUtil) analyticsTrackerProvider.get();
        // This runs once. The OkHttp client is created inside the lambda, and the tracker goes in
        // as a Lazy, so building the Retrofit builder does not build the tracker. The one builder
        // is shared and mutable: each user sets its own base URL on it right before build(), as
        // cmsConfigApi() and the API repositories do.
        retrofitBuilderProvider = single(() -> appModule.provideRetrofitBuilder(
                appModule.provideOkHttpClient(), gsonProvider.get(), lazy(analyticsTrackerProvider)));
        // One cache manager over the context. The auth manager, CMS data manager, notifications
        // and home-gateway bindings all share it.
        cacheManagerProvider = single(
                CoreModuleProvideCacheManagerFactory.createFactory(coreModule, contextProvider));
        coreDataManagerProvider = single(
                CoreModuleProvideCoreDataManagerFactory.createFactory(coreModule));
        coreServicesProvider = single(CoreModuleProvideCoreServicesFactory.create(coreModule));
        // The app lifecycle feeds both the core cipher tool and each of the auth cipher tools made
        // in the help, auth and home-gateway bindings.
        appLifecycleProvider = single(CoreModuleProvideAppLifecycleFactory.createFactory(coreModule));
        fabricUtilProvider = single(FabricUtil::new);
        // Empty anonymous implementations. This compiles only because the two interfaces declare
        // no abstract method. The API monitoring binding receives these objects.
        cloakProvider = single(() -> new ICloak() {
        });
        mqttConnectionProvider = single(() -> new IMqttConnection() {
        });
        apiMonitoringProvider = single(CoreModuleProvideApiMonitoringFactory.createFactory(coreModule,
                gsonProvider, environmentProvider, cloakProvider, mqttConnectionProvider, gsonRegistryProvider));
        appInstallReferrerProvider = single(CoreModuleProvideAppInstallReferrerFactory.createFactory(
                coreModule, contextProvider, environmentProvider, fabricUtilProvider));
        // Language service over the context. Nearly every screen's mLanguageService field receives
        // this one object.
        languageServiceProvider = single(() -> new LanguageService(contextProvider.get()));
        coreGlobalPrefsProvider = single(() -> new CoreGlobalPrefs(contextProvider.get()));
        // ThemeUtil reads the memoized global preferences. The application gets the same
        // preferences lazily through mCoreGlobalPrefs.
        themeUtilProvider = single(() -> new ThemeUtil(coreGlobalPrefsProvider.get()));
        prefsProvider = single(() -> new Prefs(contextProvider.get()));
        // One session-variables object, shared by the launcher, home builder, auth manager, deep
        // links and the update-info dialog.
        sessionVariablesProvider = single(SessionVariables::new);
        contextualHelpProviderProvider = single(
                () -> new ContextualHelpProvider(contextProvider.get(), gsonProvider.get()));
        // The alert manager and activity stack are plain memoized singletons.
        // getActivityLifecycleTracker and getLazyActivityStack return this same activity stack.
        alertManagerProvider = single(AlertManager::new);
        activityStackProvider = single(ActivityStack::new);
        installationUtilProvider = single(() -> new InstallationUtil(contextProvider.get()));
        consentPreferencesProvider = single(() -> new ConsentPreferences(contextProvider.get()));
        // Combines the installation util with the consent preferences. Both are memoized, so this
        // object shares them with the application fields and the consent bindings.
        installationIdSyncProvider = single(
                () -> new InstallationIdSync(installationUtilProvider.get(), consentPreferencesProvider.get()));
        phoneNumberToolProvider = single(PhoneNumberTool::new);
        // The name formatter wraps the memoized phone number tool. Some fields named for a phone
        // number tool receive this formatter instead, such as the toolbar's and the service list
        // items'.
        nameFormatterProvider = single(() -> new NameFormatter(phoneNumberToolProvider.get()));
        // SessionManager2 is a separate binding from sessionManagerProvider. It feeds the auth
        // storage, the MQTT connection factory, the debug preferences, the in-flight storage and
        // the payment card processor.
        sessionManager2Provider = single(SessionManager2::new);
        settingsReaderProvider = single(SettingsReader::new);
        mqttTopicsProvider = single(MqttTopics::new);
        // One config store over the context, shared by the in-flight settings, the CMS data
        // manager and the home builder.
        configStoreProvider = single(() -> new ConfigStore(contextProvider.get()));
        // The in-flight steering is not a separate object: it is the in-flight view's memoized
        // instance cast to InFlightSteering. That field is set by a field initializer that has
        // already run, so the lambda does not read null. The cast throws ClassCastException if the
        // view is not an InFlightSteering.
        inFlightSteeringProvider = single(() -> (InFlightSteering) inFlightViewProvider.get());
        // The in-flight settings read the config store and the environment. The CMS data manager
        // and the application take this binding lazily.
        inFlightSettingsProvider = single(
                () -> new InFlightCmsSettingsProvider(configStoreProvider.get(), environmentProvider.get()));
        // The settings object receives cmsDataManagerProvider itself, not its value, so when the
        // data manager gets built is up to the settings object. The auth manager, the launcher and
        // most screens take these settings eagerly.
        cmsSettingsProvider = single(() -> new CmsSettingsProvider(cmsDataManagerProvider));
        // The MQTT connection factory and the MQTT client read the settings through lambdas, so
        // both share the one memoized settings object; the client takes it in two roles.
        mqttConnectionFactoryProvider = single(CoreModuleProvideSettingsFactory.createFactory(coreModule,
                contextProvider, sessionManager2Provider, settingsReaderProvider, () -> cmsSettingsProvider.get()));
        mqttClientProvider = single(CoreModuleProvideMqttClientFactory.createFactory(coreModule,
                apiMonitoringProvider, () -> cmsSettingsProvider.get(), () -> cmsSettingsProvider.get(),
                mqttConnectionFactoryProvider, prefsProvider, mqttTopicsProvider));
        menuDataManagerProvider = single(MenuDataManager::new);
        menuEventEmitterProvider = single(MenuEventEmitter::new);
        // Reads consentRepositoryProvider through a lambda because that field is assigned only on
        // the next statement; passed by value here, it would still be null. The consent repository
        // gets this repository eagerly, so this factory must not ask for the consent repository
        // while it is being built.
        consentSettingsRepositoryProvider = single(ConsentSettingsRepositoryFactory.create(settingModule,
                () -> consentRepositoryProvider.get()));
        // Built eagerly from the environment, the shared Retrofit builder, the auth manager and
        // the consent-settings repository. So the first consent-repository get() also builds the
        // auth manager.
        consentRepositoryProvider = single(() -> new ConsentRepository(environmentProvider.get(),
                retrofitBuilderProvider.get(), authPresenterProvider.get(), consentSettingsRepositoryProvider.get()));
        // Banner data manager over the memoized prefs, shared by the auth manager, the CMS data
        // manager, the service builder and the payment feedback presenter.
        bannerDataManagerProvider = single(() -> new BannerDataManager(prefsProvider.get()));
        // Eagerly builds the home builder, the screen-lock factory and the profile repository,
        // which is assigned a few lines down and read only when this lambda runs. It makes its own
        // HgwApiClient rather than taking hgwApiClientProvider's. The home builder takes this
        // navigator only as a Lazy, so the two can be built in either order. The debug preferences
        // adapter is made only when its Lazy is first read.
        settingNavigatorProvider = single(() -> new ConsentIntentFactory(languageServiceProvider.get(),
                homeBuilderProvider.get(), screenLockFactoryProvider.get(), themeUtilProvider.get(),
                cmsSettingsProvider.get(), environmentProvider.get(), analyticsUtilProvider.get(),
                consentPreferencesProvider.get(), lazy(() -> (DebugPreferencesAdapter) SettingModuleDebugPreferencesAdapterFactory
                        .create(settingModule, SettingModuleDebugPreferenceStoreFactory.create(settingModule,
                                contextProvider, sessionManager2Provider)).get()),
                consentRepositoryProvider.get(), consentSettingsRepositoryProvider.get(), authPresenterProvider.get(),
                menuEventEmitterProvider.get(), homeModule.provideHomeRouter(),
                new HgwApiClient(environmentProvider.get(), retrofitBuilderProvider.get()), profileRepositoryProvider.get()));
        // The profile repository gets the auth manager eagerly. Account selection, on the next
        // line, wraps this repository, so building account selection builds the auth manager too.
        profileRepositoryProvider = single(() -> new ProfileRepository(environmentProvider.get(),
                retrofitBuilderProvider.get(), authPresenterProvider.get()));
        // Account selection is a ServiceDataManager over the profile repository. Many bindings
        // cast this same object to ServiceDataManager or to IServiceModelStream, so that one class
        // has to fill each role they cast it to.
        accountSelectionProvider = single(() -> new com.meldalio.oneapp.service.data.ServiceDataManager(profileRepositoryProvider.get()));
        // The context must be the application object, because it is cast. The native public key is
        // chosen by the environment's build environment. createCipherTool turns a rejected key
        // into an IllegalStateException, which propagates out of this get().
        coreCipherToolProvider = single(() -> createCipherTool(appLifecycleProvider.get(),
                ((TelekomApplication) contextProvider.get()).getNativePublicKey(environmentProvider.get().getBuildEnvironment())));
        // The auth module builds the auth storage from the context, Gson, the name formatter and
        // SessionManager2. The service preferences on the next line wrap this storage.
        authPreferencesProvider = single(() -> authModule.provideAuthStorage(contextProvider.get(),
                gsonProvider.get(), nameFormatterProvider.get(), sessionManager2Provider.get()));
        servicePreferencesProvider = single(() -> new com.meldalio.oneapp.service.data.ServicePreferences(authPreferencesProvider.get()));
        // The auth navigator and the login repository come from module factories over the auth
        // storage, the environment and the shared Retrofit builder.
        authNavigatorProvider = single(NavigatorFactory.create(authModule, authPreferencesProvider));
        loginServiceProvider = single(RepositoryFactory.create(authModule, environmentProvider,
                retrofitBuilderProvider, authPreferencesProvider, authNavigatorProvider));
        // The auth flow takes account selection as a Lazy. Account selection needs the profile
        // repository, which needs the auth manager, which needs this flow eagerly, so an eager
        // get() here would re-enter the auth manager's own build.
        pinServiceProvider = single(() -> authModule.provideAuthFlow(environmentProvider.get(),
                retrofitBuilderProvider.get(), authNavigatorProvider.get(), lazy(accountSelectionProvider)));
        // The MSISDN client needs only the environment and the shared Retrofit builder.
        msisdnServiceProvider = single(
                () -> authModule.provideAuthClient(environmentProvider.get(), retrofitBuilderProvider.get()));
        // SessionManager takes the auth manager and account selection as Lazies. The auth
        // manager's own build calls sessionManagerProvider.get(), so an eager
        // authPresenterProvider.get() here would re-enter that binding while it is still being
        // built.
        sessionManagerProvider = single(() -> new SessionManager(
                lazy(() -> authPresenterProvider.get()),
                lazy(accountSelectionProvider)));
        // Builds the auth manager, which most other bindings depend on. Analytics is passed twice,
        // once typed AnalyticsTracker and once typed AnalyticsUtil, and both are the same object;
        // the settings are passed twice as well. The screen router is an absentLazy, so reading it
        // throws IllegalStateException. The CMS data manager comes as a Lazy, and
        // CmsDataManagerImpl takes this auth manager lazily in turn, so building either one does
        // not force the other.
        authPresenterProvider = single(() -> authModule.provideAuthManager(authPreferencesProvider.get(),
                loginServiceProvider.get(), pinServiceProvider.get(), msisdnServiceProvider.get(),
                authModule.provideDefaultAuthState(), sessionManagerProvider.get(), analyticsTrackerProvider.get(),
                contextProvider.get(), sessionManager2Provider.get(), environmentProvider.get(), new NetworkMonitor(),
                cacheManagerProvider.get(), menuDataManagerProvider.get(), analyticsUtilProvider.get(),
                activityStackProvider.get(), new AuthEventListener(), bannerDataManagerProvider.get(),
                sessionVariablesProvider.get(), cmsSettingsProvider.get(), absentLazy(ScreenContracts.ScreenRouter.class),
                lazy(() -> cmsDataManagerProvider.get()), mqttTopicsProvider.get(),
                coreCipherToolProvider.get(), cmsSettingsProvider.get()));
        // CmsDataManagerImpl gets the session manager, analytics and activity stack eagerly. It
        // takes nearly everything else lazily, including the auth manager, the in-flight API
        // provider, the CMS API provider and cmsConfigApi(); each Lazy resolves when the data
        // manager first reads it. The CMS API provider is pointed at the environment's startup
        // base URL.
        cmsDataManagerProvider = single(() -> new CmsDataManagerImpl(contextProvider.get(),
                configStoreProvider.get(), lazy(() -> cmsConfigApi()), environmentProvider.get(),
                lazy(languageServiceProvider), prefsProvider.get(), cacheManagerProvider.get(),
                sessionManagerProvider.get(), analyticsTrackerProvider.get(),
                lazy(() -> analyticsUtilProvider.get()),
                activityStackProvider.get(),
                lazy(() -> new InFlightApiProvider(environmentProvider.get(), retrofitBuilderProvider.get())),
                lazy(accountSelectionProvider), new TokenProvider(contextProvider.get()),
                lazy(bannerDataManagerProvider),
                lazy(() -> inFlightSettingsProvider.get()),
                lazy(() -> new CmsApiProvider(environmentProvider.get(), retrofitBuilderProvider.get(),
                        environmentProvider.get().getStartupBaseUrl())),
                lazy(() -> inFlightSteeringProvider.get()), lazy(consentPreferencesProvider),
                lazy(() -> new LandingManager(contextProvider.get(), inFlightSettingsProvider.get())),
                lazy(() -> authPresenterProvider.get())));
        appStartupServiceProvider = single(
                () -> new AppStartupService(environmentProvider.get(), retrofitBuilderProvider.get()));
        // The launcher state holder wraps the memoized startup service, which talks to the
        // environment's servers through the shared Retrofit builder.
        launcherStateHolderProvider = single(
                () -> new LauncherStateHolder(appStartupServiceProvider.get()));
        // Takes almost everything as a Lazy, so creating the launcher builder eagerly builds only
        // the settings object, the MQTT connection factory and three small new objects.
        // AppInfoProvider and DeviceDataManager are constructed when their Lazies are first read.
        // The help category service is attached afterwards by inject(LauncherActivity).
        launcherBuilderProvider = single(() -> new InFlightActivityInjector(
                lazy(() -> cmsDataManagerProvider.get()),
                absentLazy(com.meldalio.oneapp.helpandsupportinterface.data.IHelpAndSupportDataManager.class),
                lazy(languageServiceProvider), lazy(() -> authSessionProvider.get()),
                lazy(() -> authPresenterProvider.get()),
                lazy(homeBuilderProvider), cmsSettingsProvider.get(), lazy(() -> settingNavigatorProvider.get()),
                lazy(() -> consentRepositoryProvider.get()), lazy(() -> consentSettingsRepositoryProvider.get()), lazy(consentPreferencesProvider),
                lazy(cacheManagerProvider),
                lazy(() -> cmsSettingsProvider.get()),
                lazy(() -> analyticsUtilProvider.get()),
                lazy(menuDataManagerProvider), lazy(() -> (BenefitsServiceBuilder) this.serviceBuilderProvider.get()),
                lazy(launcherStateHolderProvider), lazy(environmentProvider),
                lazy(AppInfoProvider::new), lazy(sessionVariablesProvider),
                lazy(prefsProvider),
                lazy(servicePreferencesProvider),
                lazy(apiMonitoringProvider),
                lazy(() -> cmsSettingsProvider.get()), cmsSettingsProvider.get(),
                new LanguageService.Options(), new SessionHandler(), new SessionObserver(), cmsSettingsProvider.get(),
                cmsSettingsProvider.get(), lazy(DeviceDataManager::new),
                lazy(() -> cmsSettingsProvider.get()), mqttConnectionFactoryProvider.get(),
                lazy(contextualHelpProviderProvider), cmsSettingsProvider.get(), cmsSettingsProvider.get(),
                lazy(() -> cmsSettingsProvider.get()), lazy(() -> cmsSettingsProvider.get())));
    }

    // Help and support

    private Provider<HelpAndSupportBuilderImpl> helpAndSupportBuilderProvider;

    /**
     * Set by initializeHelp, so that inject(LauncherActivity) can give the launcher the same
     * memoized category service the help data source uses.
     */
    private Provider<HelpCategoryService> helpCategoryServiceProvider;

    /**
     * The help bindings other than the builder live only as locals captured by lambdas.
     * helpCategoryService is also stored in the field, and the data source and the support-form
     * repository use it, so they and the launcher share one service. The support ticket service is
     * likewise shared by the form and ticket repositories.
     */
    private void initializeHelp() {
        Provider<HelpCategoryService> helpCategoryService = single(HelpCategoryServiceFactory.createFactory(
                environmentProvider, retrofitBuilderProvider));
        helpCategoryServiceProvider = helpCategoryService;
        Provider<SupportTicketService> supportTicketService = single(SupportTicketServiceFactory.createFactory(
                environmentProvider, retrofitBuilderProvider));
        Provider<HelpAndSupportRepository> helpRepository = single(HelpAndSupportRepository::new);
        // The help data source combines the memoized repository, category service and language
        // service.
        Provider<HelpAndSupportDataSource> helpDataSource = single(() -> new HelpAndSupportDataSource(
                helpRepository.get(), helpCategoryService.get(), languageServiceProvider.get()));
        // The help builder gets its auth cipher tool through its own single(). initializeAuth and
        // initializeHomeGateway wrap provideAuthCipherTool in separate single() calls, so each of
        // the three memoizes on its own and the module method can run up to three times.
        helpAndSupportBuilderProvider = single(HelpAndSupportBuilderFactory.createFactory(helpRepository, helpDataSource,
                () -> authPreferencesProvider.get(),
                () -> servicePreferencesProvider.get(),
                () -> (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get(),
                () -> this.serviceBuilderProvider.get(), homeBuilderProvider, () -> cmsSettingsProvider.get(),
                languageServiceProvider,
                single(() -> authModule.provideAuthCipherTool(cmsSettingsProvider.get(), appLifecycleProvider.get())),
                () -> analyticsUtilProvider.get(), BottomSheetFactory::new, PresenterFactory::new,
                profileRepositoryProvider, accountSelectionProvider, ServiceRepository::new,
                single(() -> new SupportFormRepository(helpCategoryService.get(), languageServiceProvider.get(),
                        supportTicketService.get())), single(() -> new SupportTicketRepository(supportTicketService.get(),
                        (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get()))));
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity activity) {
        // Both ticket activities receive the memoized help builder directly, without the
        // base-activity fields.
        activity.mBuilder = helpAndSupportBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity activity) {
        activity.mBuilder = helpAndSupportBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment fragment) {
        injectBaseFragment(fragment);
        // The members injector receives providers. The DateFormatUtil lambda makes a new formatter
        // each time the injector asks for one.
        SupportFormFragmentMembersInjector.create(helpAndSupportBuilderProvider, nameFormatterProvider,
                languageServiceProvider, () -> new DateFormatUtil(languageServiceProvider.get())).injectMembers(fragment);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment fragment) {
        injectBaseFragment(fragment);
        // mLanguageService is also set by injectBaseFragment; the assignment here uses the same
        // memoized object.
        fragment.mBuilder = helpAndSupportBuilderProvider.get();
        fragment.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment fragment) {
        injectBaseFragment(fragment);
        // ContactService::new creates a contact service on each request from the injector, while
        // the help builder and the name formatter are memoized.
        ServiceListHostFragmentMembersInjector.create(() -> helpAndSupportBuilderProvider.get(), com.meldalio.oneapp.core.utils.ContactService::new,
                nameFormatterProvider).injectMembers(fragment);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView view) {
        SearchHelpAndSupportCardListItemView_MembersInjector.create(() -> analyticsUtilProvider.get()).injectMembers(view);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.cardlistitem.TicketItemView view) {
        // The item view gets a new DateFormatUtil each time its injector asks, all built over the
        // one language service.
        TicketItemView_MembersInjector.create(nameFormatterProvider, () -> new DateFormatUtil(languageServiceProvider.get()),
                languageServiceProvider).injectMembers(view);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultCountListItemView view) {
        SearchResultCountListItemView_MembersInjector.create(languageServiceProvider).injectMembers(view);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultEmptyListItemView view) {
        SearchResultEmptyListItemView_MembersInjector.create(languageServiceProvider).injectMembers(view);
    }

    /**
     * Dagger's DoubleCheck memoizes the delegate: the first get() runs it under a lock, and every
     * later get() returns the stored object. For example, contextProvider.get() called twice asks
     * appModule.provideContext once. If the delegate throws, nothing is stored, and the next get()
     * runs it again.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * Each call makes a new Lazy that resolves once, on its first get(). Two lazy() calls over the
     * same memoized provider therefore reach one object. lazy(AppInfoProvider::new) constructs its
     * object only the first time that particular Lazy is read.
     */
    private static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    /**
     * The home builder takes most of its peers as Lazies: the settings navigator, home-gateway
     * builder, notification builder, auth session, service builder, help builder and in-flight
     * factory. The notification builder and the settings navigator get homeBuilderProvider eagerly
     * in turn. The CMS data manager and the notification repository are taken eagerly, so the
     * first home-builder get() builds both. absent(...) gives a proxy whose interface methods
     * throw.
     */
    private void initializeHome() {
        homeBuilderProvider = single(() -> homeModule.provideHomeBuilder(lazy(ConfigCache::new), lazy(() -> new MenuRepository(cmsSettingsProvider.get())),
                absentLazy(com.meldalio.oneapp.menuinterface.cms.IMenuBuilder.class), lazy(() -> settingNavigatorProvider.get()),
                lazy(() -> homeGatewayBuilderProvider.get()), lazy(() -> new ShortcutRepository(cmsSettingsProvider.get())),
                lazy(() -> notificationBuilderProvider.get()), lazy(() -> authSessionProvider.get()),
                lazy(() -> (BenefitsServiceBuilder) this.serviceBuilderProvider.get()), menuEventEmitterProvider.get(), cmsDataManagerProvider.get(),
                lazy(() -> helpAndSupportBuilderProvider.get()), new NetworkStore(),
                lazy(this::getNetworkClient), menuDataManagerProvider.get(), sessionVariablesProvider.get(),
                analyticsUtilProvider.get(), notificationRepositoryProvider.get(),
                absent(com.meldalio.oneapp.notificationinterface.INotificationModelStream.class), cmsSettingsProvider.get(),
                gsonProvider.get(), new SessionCache(), lazy(ServiceRepository::new), lazy(BillingRepository::new),
                configStoreProvider.get(), lazy(() -> cmsSettingsProvider.get()), languageServiceProvider.get(),
                analyticsTrackerProvider.get(), lazy(() -> inFlightFactoryProvider.get()), homeModule.provideHomeRouter(),
                new DateFormatUtil(languageServiceProvider.get()), environmentProvider.get(), fabricUtilProvider.get(),
                cmsSettingsProvider.get()));
    }

    /**
     * The PIN preferences are shared by the screen-lock service and the screen-lock factory. The
     * factory gets the home builder eagerly, but the foreground detector takes the factory only as
     * a Lazy. So starting the detector from inject(application) does not by itself build the home
     * builder.
     */
    private void initializeScreenLock() {
        pinPreferencesProvider = single(() -> new PinPreferences(contextProvider.get()));
        screenLockServiceProvider = single(() -> new ScreenLockService(pinPreferencesProvider.get()));
        screenLockFactoryProvider = single(() -> new ScreenLockFactory(pinPreferencesProvider.get(),
                languageServiceProvider.get(), homeBuilderProvider.get(), new PinUtil(),
                new FingerprintState(contextProvider.get()), sessionVariablesProvider.get(), prefsProvider.get(),
                new ScreenLockApi(environmentProvider.get(), retrofitBuilderProvider.get()), cmsSettingsProvider.get()));
        foregroundDetectorProvider = single(() -> new ForegroundAppDetector(activityStackProvider.get(),
                screenLockServiceProvider.get(), lazy(() -> screenLockFactoryProvider.get())));
    }

    /**
     * Runs after initialize and initializeHome because it passes authPresenterProvider,
     * languageServiceProvider, homeBuilderProvider and other fields by value. Those fields are
     * null until the earlier methods run. Bindings reached through lambdas here, such as the
     * banner builder and the screen-lock factory, are read only when the auth session asks for
     * them.
     */
    private void initializeAuth() {
        authSessionProvider = single(AuthSessionComponentFactory.create(authModule, () -> cmsSettingsProvider.get(),
                () -> cmsSettingsProvider.get(), analyticsTrackerProvider, SessionStore::new,
                authPresenterProvider, () -> settingNavigatorProvider.get(), languageServiceProvider,
                nameFormatterProvider, authPreferencesProvider, UserProfileStore::new,
                accountSelectionProvider, homeBuilderProvider, () -> menuEventEmitterProvider.get(),
                () -> consentRepositoryProvider.get(), () -> consentSettingsRepositoryProvider.get(),
                () -> analyticsUtilProvider.get(), () -> cmsDataManagerProvider.get(),
                single(() -> authModule.provideAuthCipherTool(cmsSettingsProvider.get(), appLifecycleProvider.get())),
                coreCipherToolProvider, mqttConnectionFactoryProvider, cacheManagerProvider, ContextualHelpFactory::new,
                AuthEventListener::new, () -> bannerBuilderProvider.get(), homeModule::provideHomeRouter,
                environmentProvider, () -> cmsSettingsProvider.get(), () -> cmsSettingsProvider.get(), prefsProvider,
                () -> screenLockFactoryProvider.get()));
        // Not memoized itself: each get() returns the memoized auth session cast to AuthBuilder,
        // so every auth screen receives one object. The cast throws ClassCastException if the
        // session is not an AuthBuilder.
        authBuilderProvider = () -> (AuthBuilder) authSessionProvider.get();
    }

    /**
     * The stream impl is memoized once and handed to the V2 stream, the capability mapper, the
     * component, the use cases and several presenters, so they all hold the same stream. Several
     * home-gateway views, presenters and the widget service receive the capability mapper in their
     * data-manager fields.
     */
    private void initializeHomeGateway() {
        // The home-gateway module builds the API client from the environment and the shared
        // Retrofit builder. Use cases, presenters and services receive it as a Lazy, built on
        // first read.
        hgwApiClientProvider = single(HgwServiceFactory.create(homeGatewayModule, environmentProvider,
                retrofitBuilderProvider));
        homeGatewayStreamImplProvider = single(HgwConnectionFactory.create(homeGatewayModule));
        homeGatewayV2StreamProvider = single(HgwStreamFactory.create(homeGatewayModule, homeGatewayStreamImplProvider));
        // The capability mapper combines the API client, the stream impl, the settings, the config
        // store, language, analytics, context and cache.
        capabilityMapperProvider = single(HgwDataFactory.create(homeGatewayModule, hgwApiClientProvider,
                homeGatewayStreamImplProvider, () -> cmsSettingsProvider.get(), configStoreProvider,
                languageServiceProvider, analyticsTrackerProvider, contextProvider, cacheManagerProvider));
        // hgwDataManagerProvider is built over the capability mapper. injectUseCase sets one field
        // from each of the two bindings.
        hgwDataManagerProvider = single(HgwDataManagerFactory.create(homeGatewayModule, capabilityMapperProvider));
        hgwDashboardDisplayManagerProvider = single(HgwPresenterFactory.create(() -> cmsSettingsProvider.get(),
                capabilityMapperProvider));
        // The component receives its preferences and its stream through single() wrappers created
        // in this call, so those two are memoized only inside this binding and no other binding
        // reaches them.
        hgwComponentProvider = single(HomeGatewayRepositoryFactory.create(homeGatewayModule, retrofitBuilderProvider,
                environmentProvider, gsonProvider, single(HomeGatewayPreferencesFactory.create(homeGatewayModule,
                        contextProvider, sessionManager2Provider, gsonProvider)), analyticsTrackerProvider,
                languageServiceProvider, single(HomeGatewayStreamFactory.create(homeGatewayModule)), homeBuilderProvider,
                () -> (BenefitsServiceBuilder) serviceBuilderProvider.get(), accountSelectionProvider,
                () -> (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get(),
                () -> cmsSettingsProvider.get(), () -> cmsSettingsProvider.get(), authPreferencesProvider,
                () -> cmsSettingsProvider.get(), single(() -> authModule.provideAuthCipherTool(cmsSettingsProvider.get(),
                        appLifecycleProvider.get())), SessionStore::new, coreCipherToolProvider,
                () -> analyticsUtilProvider.get(), () -> cmsSettingsProvider.get(), capabilityMapperProvider,
                homeGatewayStreamImplProvider, hgwDashboardDisplayManagerProvider, () -> settingNavigatorProvider.get(),
                consentPreferencesProvider, cacheManagerProvider));
        // getBuilder() and the onboarding consent fragments read this builder, which is made from
        // the memoized home-gateway component.
        homeGatewayBuilderProvider = single(HgwBuilderFactory.create(homeGatewayModule, hgwComponentProvider));
    }

    /**
     * Sets the startup base URL on the shared Retrofit builder right before build(), because the
     * builder keeps whatever URL was set last. Each call returns a new CmsConfigApi.
     * CmsDataManagerImpl reaches this method only through a Lazy, so it runs when that Lazy is
     * first read.
     */
    private CmsConfigApi cmsConfigApi() {
        return retrofitBuilderProvider.get().baseUrl(environmentProvider.get().getStartupBaseUrl()).build()
                .create(CmsConfigApi.class);
    }

    /**
     * AnalyticsConfig.create declares a checked GeneralSecurityException. Rethrowing it unchecked
     * lets the provider lambda call this method and passes the failure to whoever first asks for
     * the cipher tool.
     */
    private static AnalyticsConfig createCipherTool(AppLifecycle lifecycle, String publicKey) {
        try {
            return AnalyticsConfig.create(lifecycle, publicKey);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("The native public key is not an RSA key", e);
        }
    }

    /**
     * An object of a type that no class in this build implements yet: calling it fails, naming the
     * type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T absent(Class<T> type) {
        // Proxy.newProxyInstance accepts only interfaces, so absent() must be given an interface
        // type; otherwise it throws IllegalArgumentException when called.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // The Object methods a proxy forwards are answered without throwing: equals
                    // compares identity with args[0], hashCode gives the identity hash, and
                    // toString, the remaining one, returns the type name. For example,
                    // absent(CoreNavigator.class).toString() returns CoreNavigator's fully
                    // qualified name.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
                    }
                    // Any method of the interface itself ends here and throws.
                    throw new IllegalStateException(type.getName() + " is not provided in this build");
                });
    }

    /**
     * A binding that no class in this build provides yet. Asking it for its value fails, naming the
     * type, so a screen that needs it shows which part of the program is missing.
     */
    private static <T> Lazy<T> absentLazy(Class<T> type) {
        // Nothing is cached, so every get() on the returned Lazy throws again, and a retried read
        // fails the same way each time.
        return () -> {
            throw new IllegalStateException(type.getName() + " is not provided in this build");
        };
    }

    public static final class Builder {
        public AppModule appModule;

        /**
         * Each build() creates a fresh component with fresh bindings. appModule is required and is
         * the only module taken from the caller.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentFactory(this);
        }
    }

    // AppComponent

    @Override
    public void inject(TelekomApplication application) {
        // The core injector fills its members first, then the application's own fields are set.
        // The app-rating display manager, CMS data manager, in-flight steering, installation util,
        // language service and phone number tool are built eagerly here. Analytics, the auth
        // manager, global preferences and the theme util are left as Lazies.
        CoreApplicationInjector.create(environmentProvider, () -> cmsSettingsProvider.get(), activityStackProvider,
                sessionVariablesProvider, prefsProvider, contextualHelpProviderProvider, coreDataManagerProvider,
                fabricUtilProvider).injectMembers(application);
        application.attributeTrackingPreferences = new AttributeTrackingPreferences(contextProvider.get());
        application.hashTool = new HashTool();
        application.mAnalytics = lazy(() -> analyticsUtilProvider.get());
        application.mApiStream = new ApiStream();
        application.mAppRatingDisplayManager = appRatingDisplayManagerProvider.get();
        application.mAuthService = lazy(() -> authPresenterProvider.get());
        application.mCmsDataManager = cmsDataManagerProvider.get();
        application.mCoreGlobalPrefs = lazy(coreGlobalPrefsProvider);
        application.mHashProfileUtil = new HashProfileUtil();
        application.mInFlightCmsSettingsProviderLazy = lazy(inFlightSettingsProvider);
        application.mInFlightSteering = inFlightSteeringProvider.get();
        application.mInstallationUtil = installationUtilProvider.get();
        application.mLanguageService = languageServiceProvider.get();
        application.mPhoneNumberTool = phoneNumberToolProvider.get();
        application.mPushTokenDataManager = new PushTokenDataManager(contextProvider.get());
        application.mThemeUtil = lazy(themeUtilProvider);
        // Started last, once every application field is set. This is the memoized detector, so
        // later getForegroundDetector() calls return the started object.
        foregroundDetectorProvider.get().start(application);
    }

    @Override
    public ActivityStack getActivityLifecycleTracker() {
        return activityStackProvider.get();
    }

    @Override
    public WorkerFactory getWorkerFactory() {
        // WorkManager's default factory creates workers by reflection, so workers receive nothing
        // from this graph through it.
        return WorkerFactory.getDefaultWorkerFactory();
    }

    @Override
    public IntentFactory getLauncherRouter() {
        return launcherBuilderProvider.get();
    }

    @Override
    public InstallationIdSync getInstallationIdSync() {
        return installationIdSyncProvider.get();
    }

    // LauncherInjector and HomeInjector

    @Override
    public void inject(LauncherActivity launcherActivity) {
        // Base fields first, then the launcher's own. The help category service is attached to the
        // memoized launcher builder afterwards, so each launcher injection replaces that field
        // with a new Lazy over the same memoized service.
        injectBaseActivity(launcherActivity);
        LauncherActivityInjector.create(launcherBuilderProvider, sessionVariablesProvider, environmentProvider,
                fabricUtilProvider, appInstallReferrerProvider).injectMembers(launcherActivity);
        // The launcher loads the contextual help through the help service.
        launcherBuilderProvider.get().helpCategoryService = lazy(helpCategoryServiceProvider);
    }

    @Override
    public void inject(LanguageSupportView languageSupportView) {
        // The language support view's injector gets the environment, the settings through a
        // lambda, and the language service.
        LanguageSupportViewInjector.create(environmentProvider, () -> cmsSettingsProvider.get(), languageServiceProvider)
                .injectMembers(languageSupportView);
    }

    @Override
    public void inject(BaseAppBlockFragmentDialog<?> appBlockDialog) {
        injectBaseDialogFragment(appBlockDialog);
        // The app-block dialog receives the same memoized launcher builder that getLauncherRouter
        // returns.
        appBlockDialog.mLauncherBuilder = launcherBuilderProvider.get();
    }

    @Override
    public void injectActivity(HomeBlankActivity activity) {
        injectBaseActivity(activity);
        // HomeBlankActivity takes the home builder as the MenuIntentFactory, with no cast.
        activity.mHomeBuilder = homeBuilderProvider.get();
    }

    @Override
    public void injectFragment(TabbedHomeFragment fragment) {
        injectBaseFragment(fragment);
        // The tabbed home casts the home builder to HomeBuilder, so injection throws
        // ClassCastException if the module's builder is of another MenuIntentFactory class.
        fragment.mHomeBuilder = (HomeBuilder) homeBuilderProvider.get();
        fragment.mMenuEventEmitter = menuEventEmitterProvider.get();
    }

    @Override
    public void injectFragment(NotImplementedHomeFragment fragment) {
        injectBaseFragment(fragment);
        // getNetworkClient() builds a new ContextualHelpFactory on every call, so each such
        // fragment gets its own.
        fragment.mBuilder = getNetworkClient();
    }

    /**
     * The fields every BaseActivity receives. Reading appRatingWidgetFactoryProvider builds the
     * app-rating factory when the first activity is injected, and with it the home builder, the
     * service preferences and the settings it needs eagerly.
     */
    private void injectBaseActivity(BaseActivity<?> activity) {
        activity.mLanguageService = languageServiceProvider.get();
        activity.mCoreDataManager = coreDataManagerProvider.get();
        activity.coreGlobalPreferences = contextualHelpProviderProvider.get();
        activity.mGlobalSettingsProvider = cmsSettingsProvider.get();
        activity.setMAlertManager(alertManagerProvider.get());
        activity.setMAppRatingBuilder(appRatingWidgetFactoryProvider.get());
    }

    /**
     * Fragments and dialog fragments get only the language service here; each caller then sets its
     * screen's own builder.
     */
    private void injectBaseFragment(BaseFragment<?> fragment) {
        fragment.mLanguageService = languageServiceProvider.get();
    }

    private void injectBaseDialogFragment(BaseDialogFragment dialogFragment) {
        dialogFragment.mLanguageService = languageServiceProvider.get();
    }

    // CoreComponent

    @Override
    public ServiceLocator getAppConfig() {
        // The auth manager is also handed out as the service locator.
        return authPresenterProvider.get();
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public Lazy<ServiceLocator> getLazyAppConfig() {
        // Each lazy accessor returns a new Lazy, but every such Lazy reads a memoized binding, so
        // all callers reach one object. ResponseParser and the network client are the exceptions.
        return lazy(() -> authPresenterProvider.get());
    }

    @Override
    public Lazy<ICloak> getLazyCloak() {
        return lazy(cloakProvider);
    }

    @Override
    public AnalyticsTracker getStorage() {
        return analyticsTrackerProvider.get();
    }

    @Override
    public CoreServices getCoreServices() {
        return coreServicesProvider.get();
    }

    @Override
    public AlertManager getTracker() {
        return alertManagerProvider.get();
    }

    @Override
    public Lazy<AnalyticsConfig> getCoreCipherTool() {
        return lazy(coreCipherToolProvider);
    }

    @Override
    public Lazy<ICmsDataManager> getLazyCmsDataManager() {
        return lazy(() -> cmsDataManagerProvider.get());
    }

    @Override
    public Lazy<ScreenLockBuilder> getLazyScreenLockBuilder() {
        return lazy(() -> screenLockFactoryProvider.get());
    }

    @Override
    public Lazy<ResponseParser> getLazyResponseParser() {
        // A new Lazy on each call, and each Lazy builds its own ResponseParser, so callers do not
        // share a parser.
        return lazy(ResponseParser::new);
    }

    @Override
    public AppEnvironment getPreferenceStore() {
        return environmentProvider.get();
    }

    @Override
    public Lazy<ActivityStack> getLazyActivityStack() {
        return lazy(activityStackProvider);
    }

    @Override
    public CacheManager getCacheManager() {
        return cacheManagerProvider.get();
    }

    @Override
    public IGlobalSettingsProvider getGlobalSettingsProvider() {
        // ManageServiceActivity's base injector reads the settings through this method, as
        // this::getGlobalSettingsProvider.
        return cmsSettingsProvider.get();
    }

    @Override
    public AuthSession getSettingsProvider() {
        return authSessionProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public Lazy<AnalyticsTracker2> getLazyAnalyticsTracker2() {
        return lazy(() -> analyticsUtilProvider.get());
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManagerProvider.get();
    }

    @Override
    public SessionVariables getEventBus() {
        return sessionVariablesProvider.get();
    }

    @Override
    public LanguageService getUserSession() {
        return languageServiceProvider.get();
    }

    @Override
    public ContextualHelpFactory getNetworkClient() {
        // Not memoized: each call constructs a new ContextualHelpFactory. This includes the calls
        // the home builder makes through its lazy(this::getNetworkClient).
        return new ContextualHelpFactory();
    }

    @Override
    public Lazy<MqttClient> getLazyMqttClient() {
        return lazy(mqttClientProvider);
    }

    @Override
    public Lazy<AnalyticsUtil> lazyAnalyticsUtil() {
        // Both accessors return new Lazies over the one tracker object: this one is typed
        // AnalyticsUtil, and getLazyAnalyticsUtil below is typed AnalyticsTracker2.
        return lazy(analyticsUtilProvider);
    }

    @Override
    public Lazy<AnalyticsTracker2> getLazyAnalyticsUtil() {
        return getLazyAnalyticsTracker2();
    }

    @Override
    public AppEnvironment environment() {
        return environmentProvider.get();
    }

    @Override
    public LanguageService languageService() {
        return languageServiceProvider.get();
    }

    @Override
    public InstallationUtil provideInstallationUtil() {
        return installationUtilProvider.get();
    }

    @Override
    public void injectContextualHelpFragment(ContextualHelpFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void injectNotImplementedFragment(NotImplementedFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void injectServiceUnavailableActivity(ServiceUnavailableActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectRatingDialog(RatingDialog ratingDialog) {
        ratingDialog.mAnalyticsUtil = analyticsUtilProvider.get();
    }

    /**
     * Methods with empty bodies set nothing on their argument; calling them has no effect.
     */
    @Override
    public void injectSmsReceiver(SmsReceiver smsReceiver) {
    }

    @Override
    public void injectAppBarChart(AppBarChart appBarChart) {
    }

    @Override
    public void injectAppProgressBar(AppProgressBar appProgressBar) {
    }

    @Override
    public void injectServiceDetailsToolbar(ServiceDetailsToolbar toolbar) {
        toolbar.mEnvironment = environmentProvider.get();
        // The toolbar's phoneNumberTool field receives the name formatter binding, not
        // phoneNumberToolProvider.
        toolbar.phoneNumberTool = nameFormatterProvider.get();
    }

    @Override
    public void injectDefaultsErrorActivity(DefaultsErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectSoftErrorActivity(SoftErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectStar(Star star) {
        star.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void injectFireBaseMessagingListenerService(FireBaseMessagingListenerService service) {
        // Builds the push service's dependencies at injection time. The live-chat vendor is chosen
        // once, from the CMS data: if getLiveChat() and its vendor-specific chat details are both
        // non-null, the first enum value is used, otherwise the second. A later change to that CMS
        // data does not change this service's vendor.
        service.authService = authPresenterProvider.get();
        service.mIAnalyticsUtil = analyticsUtilProvider.get();
        ICmsDataManager cmsDataManager = cmsDataManagerProvider.get();
        LiveChatService.Vendor vendor = cmsDataManager.getLiveChat() != null && cmsDataManager.getLiveChat().avayaChatDetails() != null
                ? LiveChatService.Vendor.AVAYA : LiveChatService.Vendor.GENESYS;
        // Each injected push service gets its own LiveChatService, message listener and Lazy
        // config work manager.
        service.mLiveChatService = new LiveChatService(contextProvider.get(), cmsDataManager, vendor);
        service.mFirebaseMessageListener = new MessageListener();
        service.mConfigWorkManagerLazy = lazy(() -> new ConfigWorkManager(contextProvider.get()));
        service.mEnvironmentLazy = lazy(environmentProvider);
    }

    @Override
    public void injectDownloadStateManager(DownloadStateManager downloadStateManager) {
    }

    @Override
    public void injectAppAmountEditText(AppAmountEditText editText) {
    }

    @Override
    public void injectContactListItemView(ContactListItemView view) {
    }

    @Override
    public void injectCodeBasedErrorScreen(CodeBasedErrorScreen screen) {
        injectBaseActivity(screen);
    }

    @Override
    public void injectMajorErrorActivity(MajorErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectMinorErrorActivity(MinorErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectUnAuthorisedErrorActivity(UnAuthorisedErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectUnAuthorisedErrorView(UnAuthorisedErrorView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void injectUnknownErrorActivity(UnknownErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectHmsPushListenerService(HmsPushListenerService service) {
        // The second push service gets the environment and a new ConfigWorkManager at each
        // injection.
        service.mEnvironmentLazy = environmentProvider.get();
        service.mConfigWorkManagerLazy = new ConfigWorkManager(contextProvider.get());
    }

    @Override
    public void injectAppInstallReferrer(AppInstallReferrer appInstallReferrer) {
    }

    @Override
    public void injectAppSwipeRefreshLayout(AppSwipeRefreshLayout layout) {
    }

    @Override
    public void injectContactDisplayView(ContactDisplayView view) {
        view.mNameFormatter = nameFormatterProvider.get();
    }

    @Override
    public void injectAppSnackbar(AppSnackbar snackbar) {
    }

    @Override
    public void injectBarcodeScannerListItemView(BarcodeScannerListItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void injectContextualHelpScreenFragment(ContextualHelpScreenFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void injectDebuggerFragment(DebuggerFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mEnvironment = environmentProvider.get();
    }

    @Override
    public void injectNotImplementedActivity(NotImplementedActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectAppWebViewActivity(AppWebViewActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectCtaActionButton(CtaActionButton button) {
    }

    @Override
    public void injectSubmitButton(SubmitButton button) {
    }

    @Override
    public void injectAppServiceChipTextView(AppServiceChipTextView view) {
    }

    @Override
    public void injectCmsFormView(CmsFormView view) {
    }

    @Override
    public void injectNoInternetErrorActivity(NoInternetErrorActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void injectAddonVisualizationView(AddonVisualizationView view) {
    }

    @Override
    public void injectOADatePicker(OADatePicker datePicker) {
    }

    @Override
    public void injectBaseCardListAdapter(BaseCardListAdapter adapter) {
    }

    // AuthComponentInjector

    @Override
    public void inject(CompanyPitActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(SelectTypeActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(ServiceConnectedActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(ConnectServiceLoginMethodSelectorActivity activity) {
        injectBaseActivity(activity);
        // Each auth screen receives the one memoized auth session through authBuilderProvider,
        // whether the field is set directly or through a members injector as here.
        ConnectServiceActivityInjector.create(authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(ConnectServiceRecoveryUsernameActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(RegistrationMethodSelectorFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(CompanyUserPassActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(BaseRequestPinActivity activity) {
        injectBaseActivity(activity);
        // The request-PIN injector also receives the name formatter, besides the auth builder
        // provider.
        RequestPinInjector.create(nameFormatterProvider, authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(HeaderEnrinchmentHostActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(LandingActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(LoginMethodSelectorFragment fragment) {
        injectBaseFragment(fragment);
        LoginMethodSelectorInjector.create(authBuilderProvider).injectMembers(fragment);
    }

    @Override
    public void inject(NoPublicKeyErrorActivity activity) {
        injectBaseActivity(activity);
        NoPublicKeyErrorActivityMembersInjector.create(authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(BaseRequestPinFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(ProfilePinFragment fragment) {
        injectBaseFragment(fragment);
        ProfilePinFragmentInjector.create(authBuilderProvider).injectMembers(fragment);
    }

    @Override
    public void inject(RecoveryFeedbackFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(ServiceFeedbackErrorActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(SocialLoginErrorDialog dialog) {
        injectBaseDialogFragment(dialog);
        // The error dialog's injector takes lambdas, so analytics, the CMS data manager and the
        // settings are read only when it asks, from their memoized bindings.
        ErrorDialogMembersInjector.create(() -> analyticsUtilProvider.get(), () -> cmsDataManagerProvider.get(),
                () -> cmsSettingsProvider.get()).injectMembers(dialog);
    }

    @Override
    public void inject(SocialLoginLoadingDialog dialog) {
        injectBaseDialogFragment(dialog);
        // The loading dialog's injector receives only the environment provider.
        LoadingDialogMembersInjector.create(environmentProvider).injectMembers(dialog);
    }

    @Override
    public void inject(AdditionalCredentialsActivity activity) {
        injectBaseActivity(activity);
        AdditionalCredentialsActivity_MembersInjector.create(authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(BaseEnterPinActivity activity) {
        injectBaseActivity(activity);
        EnterPinInjector.create(authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(OnboardingFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(LegacyAppMessageActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(ConnectServiceLoginActivity activity) {
        injectBaseActivity(activity);
        ConnectServiceLoginActivityInjector.create(authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(LogoutView view) {
        // The logout view gets authSessionProvider itself, typed AuthSession, rather than the
        // AuthBuilder cast the auth screens use; both reach the same object.
        LogoutViewMembersInjector.create(authSessionProvider).injectMembers(view);
    }

    @Override
    public void inject(BaseConnectServiceEnterPinActivity activity) {
        injectBaseActivity(activity);
        // The connect-service enter-PIN screens read the settings through a lambda and the auth
        // builder through its provider.
        BaseConnectServiceEnterPinActivityMembersInjector.create(() -> cmsSettingsProvider.get(), authBuilderProvider)
                .injectMembers(activity);
    }

    @Override
    public void inject(ConnectServiceRecoveryFeedbackActivity activity) {
        injectBaseActivity(activity);
        RecoveryFeedbackActivityInjector.create(authBuilderProvider).injectMembers(activity);
    }

    @Override
    public void inject(ConnectServiceRecoveryPasswordActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(RecoveryUsernameFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(SocialLoginConfirmationFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    /**
     * Returns the memoized auth storage the auth module built.
     */
    @Override
    public AuthPreferences getDependencies() {
        return authPreferencesProvider.get();
    }

    @Override
    public void inject(DiscoveredServicesActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(HeaderEnrichmentFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectBaseFragment(fragment);
        LoginFragmentInjector.create(authBuilderProvider).injectMembers(fragment);
    }

    @Override
    public void inject(BaseEnterPinFragment fragment) {
        injectBaseFragment(fragment);
        BaseEnterPinFragmentMembersInjector.create(() -> cmsSettingsProvider.get(), authBuilderProvider)
                .injectMembers(fragment);
    }

    @Override
    public void inject(BaseConnectServiceRequestPinActivity activity) {
        injectBaseActivity(activity);
        activity.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public void inject(ProfilePasswordFragment fragment) {
        injectBaseFragment(fragment);
        ProfilePasswordFragmentInjector.create(authBuilderProvider).injectMembers(fragment);
    }

    @Override
    public void inject(RecoveryPasswordFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAuthBuilder = authBuilderProvider.get();
    }

    @Override
    public AuthBuilder getComponentDependencies() {
        return authBuilderProvider.get();
    }

    // ScreenLockComponent

    @Override
    public void inject(ScreenLockVerificationActivity activity) {
        injectBaseActivity(activity);
        ScreenLockVerificationActivityInjector.create(screenLockFactoryProvider, () -> analyticsUtilProvider.get())
                .injectMembers(activity);
    }

    @Override
    public void inject(ManageScreenLockActivity activity) {
        injectBaseActivity(activity);
        // The screen-lock injectors read the factory through lambdas, so the factory, and with it
        // the home builder, is built only when the injector asks.
        ManageScreenLockActivityInjector.create(languageServiceProvider, () -> screenLockFactoryProvider.get())
                .injectMembers(activity);
    }

    @Override
    public void inject(ScreenLockFragment fragment) {
        injectBaseFragment(fragment);
        ScreenLockFragmentInjector.create(() -> screenLockFactoryProvider.get(), languageServiceProvider)
                .injectMembers(fragment);
    }

    @Override
    public void inject(ManagePinWidget widget) {
        // The PIN and fingerprint widgets get the AnalyticsTracker provider. The card widgets
        // below get the AnalyticsUtil view of the same tracker object.
        ManagePinWidgetInjector.create(analyticsTrackerProvider, () -> screenLockFactoryProvider.get(),
                languageServiceProvider).injectMembers(widget);
    }

    @Override
    public void inject(ManageFingerprintWidget widget) {
        ManageFingerprintWidgetInjector.create(analyticsTrackerProvider, () -> screenLockFactoryProvider.get(),
                languageServiceProvider).injectMembers(widget);
    }

    @Override
    public void inject(BaseScreenLockCardWidget<?> widget) {
        // inject takes BaseScreenLockCardWidget<?>. Calling the generic helper lets Java capture
        // the wildcard as P, so the injector can be created for that type.
        injectCardWidget(widget);
    }

    private <P extends ScreenLockContracts.ScreenLockSubView> void injectCardWidget(BaseScreenLockCardWidget<P> widget) {
        ScreenLockCardWidgetInjector.<P>create(() -> analyticsUtilProvider.get(), () -> screenLockFactoryProvider.get(),
                languageServiceProvider).injectMembers(widget);
    }

    @Override
    public ScreenLockService getScreenLockService() {
        return screenLockServiceProvider.get();
    }

    @Override
    public ForegroundAppDetector getForegroundDetector() {
        // Returns the same detector that inject(application) started.
        return foregroundDetectorProvider.get();
    }

    // SettingsViewInjector

    @Override
    public SettingNavigator getSettingsNavigator() {
        return settingNavigatorProvider.get();
    }

    @Override
    public BenefitsServiceBuilder getSettingComponent() {
        // Returns the memoized service builder as a BenefitsServiceBuilder. The
        // settings-and-profile activity receives it through this method.
        return serviceBuilderProvider.get();
    }

    @Override
    public void injectProfileStatus(ProfileStatusView profileStatusView) {
        // The profile status view gets the profile repository, the settings navigator and the
        // language service.
        profileStatusView.mProfileRepository = profileRepositoryProvider.get();
        profileStatusView.mSettingBuilder = settingNavigatorProvider.get();
        profileStatusView.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void injectSettingsLandingCard(SettingsLandingCardItemView view) {
        view.languageService = languageServiceProvider.get();
    }

    @Override
    public void injectSettingsLandingDebugCard(SettingsLandingDebugCardItemView view) {
        view.mEnvironment = environmentProvider.get();
    }

    @Override
    public void injectServiceAndBillingAccountListing(ServiceAndBillingAccountListingActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
        activity.mModuleSettingsProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectTvPinReset(TvPinResetActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectInternalTool(InternalToolActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = settingNavigatorProvider.get();
        activity.mEnvironment = environmentProvider.get();
    }

    @Override
    public void injectSettingsAndProfile(SettingsAndProfileActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
        activity.mServiceBuilder = getSettingComponent();
        activity.mAnalyticsUtil = analyticsUtilProvider.get();
    }

    @Override
    public void injectConsentItemView(ConsentItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void injectServiceConsents(ServiceConsentsActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectTheme(ThemeActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectPrivacyConsent(PrivacyConsentFragment fragment) {
        injectConsentFragment(fragment);
        fragment.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectConsentSummary(ConsentSummaryFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectSimplifiedPrivacyConsent(SimplifiedPrivacyConsentFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mSettingBuilder = settingNavigatorProvider.get();
        // Both settings fields receive the one memoized settings object, in two roles.
        fragment.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
        fragment.mConsentSettingProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectSimplifiedSettingPrivacyConsent(SimplifiedSettingPrivacyConsentFragment fragment) {
        injectConsentFragment(fragment);
        fragment.mConsentSettingProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectConsentSettings(ConsentSettingsActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectPrivacyConsentBottomSheet(PrivacyConsentBottomSheetFragment fragment) {
        // Both consent bottom sheets use injectConsentSheet, which sets the same fields as
        // injectConsentFragment except analytics.
        injectConsentSheet(fragment);
    }

    @Override
    public void injectNotificationConsentBottomSheet(NotificationConsentBottomSheetFragment fragment) {
        injectConsentSheet(fragment);
    }

    /**
     * Sets the fields shared by the consent fragments. mLanguageService is assigned by
     * injectBaseFragment and again here, with the same object both times.
     */
    private void injectConsentFragment(BaseConsentFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAnalyticsUtil = analyticsUtilProvider.get();
        fragment.mLanguageService = languageServiceProvider.get();
        fragment.mSettingBuilder = settingNavigatorProvider.get();
        fragment.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
    }

    private void injectConsentSheet(BaseConsentBottomSheetFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mLanguageService = languageServiceProvider.get();
        fragment.mSettingBuilder = settingNavigatorProvider.get();
        fragment.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectLanguageChange(LanguageChangeActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectLegalDocumentsList(LegalDocumentsListActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectManageProfile(ManageProfileActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectNotificationPushRejection(NotificationPushRejectionActivity activity) {
        injectBaseActivity(activity);
        activity.mSettingBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectReadMoreDetail(ReadMoreDetailActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = settingNavigatorProvider.get();
        activity.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectReadMoreBottomSheet(ReadMoreBottomSheetFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = settingNavigatorProvider.get();
        fragment.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectMemberTarget(MemberTarget field) {
    }

    @Override
    public void injectNotificationConsent(NotificationConsentFragment fragment) {
        injectConsentFragment(fragment);
        fragment.mAnalyticsUtil = analyticsUtilProvider.get();
    }

    @Override
    public void injectConsentSettingsAdapter(ConsentSettingsRouter.ConsentSettingsAdapter adapter) {
        adapter.mLanguageService = languageServiceProvider.get();
        adapter.mSettingCmsSettingsProvider = cmsSettingsProvider.get();
    }

    @Override
    public void injectHgwItem(HgwItemFragment fragment) {
        // Unlike most fragments here, HgwItemFragment gets only its builder, without the
        // base-fragment fields.
        fragment.mBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectHgwDetail(HgwDetailActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = settingNavigatorProvider.get();
    }

    @Override
    public void injectHgwMultipleUrl(HgwMultipleUrlView view) {
        view.mBuilder = settingNavigatorProvider.get();
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void injectHgwReadMoreBottomSheet(HgwReadMoreBottomSheetFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = settingNavigatorProvider.get();
    }

    @Override
    public MenuIntentFactory getDataComponent() {
        return homeBuilderProvider.get();
    }

    // The home-gateway widget and the internet-status service.

    @Override
    public void inject(HomeGatewayWidgetProvider provider) {
        provider.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(WidgetDeviceListView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(WidgetUpdateService service) {
        service.mProfileRepository = profileRepositoryProvider.get();
        // The widget service gets the capability mapper as its data manager and the API client as
        // a Lazy, so the client is built on first use.
        service.mHgwDataManager = capabilityMapperProvider.get();
        service.mHgwApiClient = lazy(hgwApiClientProvider);
        service.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(InternetStatusNotifier notifier) {
        // The internet status notifier gets the capability mapper, the V2 stream and the language
        // service.
        notifier.mHgwDataManager = capabilityMapperProvider.get();
        notifier.mHomeGatewayStream = homeGatewayV2StreamProvider.get();
        notifier.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(InternetStatusService service) {
        service.mHgwApiClient = lazy(hgwApiClientProvider);
    }

    @Override
    public com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder getBuilder() {
        return homeGatewayBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity activity) {
        injectBaseActivity(activity);
        // The home-gateway self-care screens receive the memoized home-gateway component as their
        // builder.
        activity.mBuilder = hgwComponentProvider.get();
        activity.mLanguage = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = hgwComponentProvider.get();
        activity.mLanguage = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(ConnectedDeviceListItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(HostDetailsHeaderView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(RemoveDeviceUseCase useCase) {
        injectUseCase(useCase);
    }

    @Override
    public void inject(DeleteTimeRuleUseCase useCase) {
        injectUseCase(useCase);
    }

    /**
     * Fills every use case the same way. mHgwDataManager comes from hgwDataManagerProvider and
     * hgwDataManager from capabilityMapperProvider, two different bindings. The stream is the
     * shared impl.
     */
    private void injectUseCase(com.meldalio.oneapp.homegateway.api.usecases.UseCase useCase) {
        useCase.mHgwApiClient = lazy(hgwApiClientProvider);
        useCase.mHgwDataManager = hgwDataManagerProvider.get();
        useCase.serviceCmsSettingsProvider = cmsSettingsProvider.get();
        useCase.hgwDataManager = capabilityMapperProvider.get();
        useCase.mHomeGatewayV2Stream = homeGatewayStreamImplProvider.get();
        useCase.mAnalyticsUtil = analyticsUtilProvider.get();
        useCase.mCoreCipherTool = coreCipherToolProvider.get();
    }

    // --- HGW onboarding (router setup)

    @Override
    public void inject(ConnectRouterWifiPresenter presenter) {
        presenter.mDataManager = capabilityMapperProvider.get();
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(ConnectionFailedPresenter presenter) {
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(SetupBottomSheetPresenter presenter) {
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(CheckManualPresenter presenter) {
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(SetupInterruptedPresenter presenter) {
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(SuccessPresenter presenter) {
        presenter.mDataManager = capabilityMapperProvider.get();
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(OnboardingPresenter presenter) {
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.connectrouterwifi.ConnectRouterWifiFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.connectionfailed.ConnectionFailedFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.SetupBottomSheetFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.CheckManualBottomSheetFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.setupinterrupted.SetupInterruptedFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.success.SuccessActivity activity) {
        injectBaseActivity(activity);
        SuccessActivityInjector.create(() -> hgwComponentProvider.get(), languageServiceProvider).injectMembers(activity);
    }

    // --- HGW self-care home: home status, pausing the home's internet, sharing the Wi-Fi, Wi-Fi security

    private ServiceApi hgwServiceApi;

    /** The service API of the signed-in user (on the profile API's base URL, as the home gateway API), made on first use. */
    private synchronized ServiceApi hgwServiceApi() {
        // Built on the first call and kept in the field; the method is synchronized, so concurrent
        // first calls build it only once. The share-Wi-Fi presenter, the eSIM info fragment and
        // the value-added service list all share it. It uses the environment's getSetting11()
        // address, the same base URL as the payment ApiService.
        if (hgwServiceApi == null) {
            hgwServiceApi = new CertificateTransparencyConfigurator<>(environmentProvider.get(), retrofitBuilderProvider.get(),
                    environmentProvider.get().getSetting11(), ServiceApi.class).apiInterface;
        }
        return hgwServiceApi;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(HgwSelfcarePresenter presenter) {
        // The self-care presenter gets the shared stream impl, the same one the use cases and the
        // other home-gateway presenters hold.
        presenter.mStream = homeGatewayStreamImplProvider.get();
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(SelfcareHgwStatusView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.fixedinternethgwheader.FixedInternetHgwHeaderView view) {
        // The header view gets the component, the capability mapper, the display manager and the
        // language service.
        view.mBuilder = hgwComponentProvider.get();
        view.mHgwDataManager = capabilityMapperProvider.get();
        view.mHgwDashboardDisplayManager = hgwDashboardDisplayManagerProvider.get();
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(FixedInternetHgwHeaderPresenter presenter) {
        // The presenter's API client and analytics are Lazies, built on first read.
        presenter.mHgwApiClient = lazy(hgwApiClientProvider);
        presenter.mDataManager = capabilityMapperProvider.get();
        presenter.mAnalytics = lazy(analyticsTrackerProvider);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.widget.MeshItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.sharewifi.ShareWifiDialogFragment fragment) {
        injectBaseDialogFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(ShareWifiPresenter presenter) {
        presenter.mServiceApi = hgwServiceApi();
        presenter.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfservicesecurity.SelfServiceSecurityFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(SelfServiceSecurityPresenter presenter) {
        presenter.mHgwApiClient = lazy(hgwApiClientProvider);
        presenter.mStream = homeGatewayStreamImplProvider.get();
        presenter.mLanguageService = languageServiceProvider.get();
    }

    // --- HGW self-care devices (edit, whitelist)
    @Override
    public void inject(WhitelistDeviceUseCase useCase) {
        injectUseCase(useCase);
    }

    @Override
    public void inject(RemoveWhitelistUseCase useCase) {
        injectUseCase(useCase);
    }

    /**
     * Presenters with empty bodies take nothing from the graph.
     */
    @Override
    public void inject(SelfCareHgwHostsPresenter presenter) {
    }

    @Override
    public void inject(HostDetailsPresenter presenter) {
    }

    @Override
    public void inject(EditHostPresenter presenter) {
        // The edit-host and whitelist presenters receive the shared stream impl.
        presenter.mLanguageService = languageServiceProvider.get();
        presenter.mHomeGatewayStream = homeGatewayStreamImplProvider.get();
    }

    @Override
    public void inject(WhitelistDevicePresenter presenter) {
        presenter.mLanguageService = languageServiceProvider.get();
        presenter.mHomeGatewayStream = homeGatewayStreamImplProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.whitelistdevices.WhitelistDeviceFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(WhitelistDeviceItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.ConnectedDeviceItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    // --- HGW onboarding consents

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAlertManager = alertManagerProvider.get();
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView view) {
        ConsentOnboardingViewInjector.create(() -> hgwComponentProvider.get(), languageServiceProvider).injectMembers(view);
    }

    @Override
    public void inject(ConsentDetailsFragment fragment) {
        injectBaseFragment(fragment);
        // Onboarding-base fragments get the home-gateway builder through ConsentFragmentInjector.
        // Every other consent-details fragment gets the home-gateway component in mBuilder.
        if (fragment instanceof com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment) {
            ConsentFragmentInjector.create(homeGatewayBuilderProvider).injectMembers(
                    (com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment) fragment);
        } else {
            fragment.mBuilder = hgwComponentProvider.get();
        }
    }

    @Override
    public void inject(OnboardingConsentItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(ConsentItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(ConsentPresenter presenter) {
    }

    @Override
    public void inject(ConsentOnboardingPresenter presenter) {
    }

    // --- HGW time rules

    @Override
    public void inject(ManageTimeRulePresenter presenter) { }

    /**
     * Like the other empty presenter methods, these time-rule presenters receive nothing.
     */
    @Override
    public void inject(TimeRuleDetailsPresenter presenter) { }

    @Override
    public void inject(SelectDevicesPresenter presenter) { }

    @Override
    public void inject(ApplyTimeRulePresenter presenter) { }

    @Override
    public void inject(TimePeriodPresenter presenter) { }

    @Override
    public void inject(EditTimeRuleNamePresenter presenter) { }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = hgwComponentProvider.get();
        activity.mLanguage = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = hgwComponentProvider.get();
        activity.mLanguage = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment fragment) {
        injectBaseFragment(fragment);
        // The display manager goes in through a lambda and is read when the injector asks for it.
        ApplyTimeRuleFragmentInjector.create(hgwComponentProvider, () -> hgwDashboardDisplayManagerProvider.get(),
                alertManagerProvider).injectMembers(fragment);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.editname.EditTimeRuleNameFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mAlertManager = alertManagerProvider.get();
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.element.SuggestedTimeRuleView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(TimeRuleListItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.widget.DailyTimeItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.widget.DeviceItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    // --- HGW safe surfing and internet security

    @Override
    public void inject(InternetSecurityWebsitesPresenter presenter) { }

    @Override
    public void inject(AllowWebsiteDialogPresenter presenter) { }

    @Override
    public void inject(ProtectionInfoPresenter presenter) { }

    @Override
    public void inject(SafeSurfingOnboardingPresenter presenter) { }

    @Override
    public void inject(ManageSafeSurfingPresenter presenter) { }

    @Override
    public void inject(ManageInternetSecurityPresenter presenter) { }

    @Override
    public void inject(RestrictedWebsiteListView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(RestrictedWebsiteItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(InternetSecurityCategoryView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView view) {
        view.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = hgwComponentProvider.get();
        activity.mHgwDataManager = capabilityMapperProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = hgwComponentProvider.get();
        activity.mHgwDataManager = capabilityMapperProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo.ProtectionInfoFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
        // Both the builder field and attach() use the one memoized component, and attach runs
        // after mBuilder is set.
        hgwComponentProvider.get().attach(fragment);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment fragment) {
        injectBaseDialogFragment(fragment);
        fragment.mBuilder = hgwComponentProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity activity) {
        injectBaseActivity(activity);
        ManageSafeSurfingActivityInjector.create(() -> hgwComponentProvider.get(), capabilityMapperProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment fragment) {
        injectBaseDialogFragment(fragment);
        SafeSurfingOnboardingFragmentInjector.create(hgwComponentProvider).injectMembers(fragment);
    }

    // --- HGW deep links
    private Provider<DeepLinkManager> deepLinkManagerProvider = single(DeepLinkManager::new);

    @Override
    public void inject(com.meldalio.oneapp.deeplink.homegateway.HgwDeepLinkActivity activity) {
        injectBaseActivity(activity);
        // A new DeepLinkBuilder is made for each activity. Account selection is passed twice, once
        // plain and once cast to the service model stream. The builder and the activity receive
        // the same deep-link manager.
        activity.mBuilder = new com.meldalio.oneapp.deeplink.DeepLinkBuilder(deepLinkManagerProvider.get(),
                sessionVariablesProvider.get(), accountSelectionProvider.get(), capabilityMapperProvider.get(),
                (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get());
        activity.mSessionVariables = sessionVariablesProvider.get();
        activity.mDeepLinkManager = deepLinkManagerProvider.get();
    }

    // --- Banner: Magenta offers
    private final Provider<MagentaApi> magentaApiProvider = single(() -> new CertificateTransparencyConfigurator<>(
            environmentProvider.get(), retrofitBuilderProvider.get(), environmentProvider.get().getSetting11(), MagentaApi.class).apiInterface);
    /**
     * The banner builder and its offers repository receive the same memoized offers API. The
     * repository also gets the environment and the shared Retrofit builder.
     */
    private final Provider<BannerBuilder> bannerBuilderProvider = single(() -> new BannerBuilder(
            new OffersRepository(environmentProvider.get(), retrofitBuilderProvider.get(), magentaApiProvider.get()),
            magentaApiProvider.get(), analyticsUtilProvider.get(), languageServiceProvider.get()));

    @Override
    public void install(com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity activity) {
        injectBaseActivity(activity);
        activity.mBannerBuilder = bannerBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget widget) {
        MagentaOffersWidgetMembersInjector.create(bannerBuilderProvider, languageServiceProvider).injectMembers(widget);
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity activity) {
        injectBaseActivity(activity);
        activity.mBannerBuilder = bannerBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity activity) {
        injectBaseActivity(activity);
        activity.mBannerBuilder = bannerBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget.ServicesListWidget widget) {
        widget.mBannerBuilder = bannerBuilderProvider.get();
        widget.mLanguageService = languageServiceProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice.ConnectServiceWidget widget) {
        widget.mBannerBuilder = bannerBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity activity) {
        injectBaseActivity(activity);
        MagentaPlansUpgradeActivityMembersInjector.create(bannerBuilderProvider).injectMembers(activity);
    }

    // --- Benefits
    private final Provider<BenefitService> benefitServiceProvider = single(() -> new CertificateTransparencyConfigurator<>(
            environmentProvider.get(), retrofitBuilderProvider.get(), environmentProvider.get().getSetting11(),
            BenefitService.class).apiInterface);

    // ServiceScreenVisitor's dispatch(BenefitsLandingActivity)
    public void dispatch(com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity activity) {
        injectBaseActivity(activity);
        BenefitsLandingActivityMembersInjector.create(() -> this.serviceBuilderProvider.get()).injectMembers(activity);
    }

    // ServiceScreenVisitor's render(BenefitsDetailsActivity)
    public void render(com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity activity) {
        injectBaseActivity(activity);
        BenefitsDetailsActivityMembersInjector.create(() -> this.serviceBuilderProvider.get()).injectMembers(activity);
    }

    // --- The update information dialog
    @Override
    public void inject(com.meldalio.oneapp.dashboard.dashboard.appupdate.AppUpdateInfoDialogFragment fragment) {
        injectBaseDialogFragment(fragment);
        fragment.mSessionVariables = sessionVariablesProvider.get();
        // A new AppUpdateInfoBuilder for each dialog, over the same memoized session variables the
        // dialog also holds.
        fragment.mBuilder = new AppUpdateInfoBuilder(sessionVariablesProvider.get());
        fragment.mThemeUtil = themeUtilProvider.get();
    }

    // --- App rating
    private final Provider<IAppRatingDisplayManager.StartCounter> appRatingDisplayManagerProvider = single(
            () -> new IAppRatingDisplayManager.StartCounter(contextProvider.get(), cmsSettingsProvider.get()));
    /**
     * The app-rating factory receives the same display manager twice, in two roles. Building it
     * builds the home builder eagerly, and injectBaseActivity reads this binding for every
     * activity.
     */
    private final Provider<AppRatingWidgetFactory> appRatingWidgetFactoryProvider = single(() -> new AppRatingWidgetFactory(
            languageServiceProvider.get(), appRatingDisplayManagerProvider.get(), appRatingDisplayManagerProvider.get(),
            homeBuilderProvider.get(), servicePreferencesProvider.get(),
            cmsSettingsProvider.get(), analyticsUtilProvider.get()));

    @Override
    public void inject(com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity activity) {
        injectBaseActivity(activity);
        activity.mBuilder = appRatingWidgetFactoryProvider.get();
        activity.mAnalytics = analyticsUtilProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity activity) {
        injectBaseActivity(activity);
        activity.mAnalytics = analyticsUtilProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.apprating.components.userfeedbacksuccess.UserFeedbackSuccessActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.apprating.components.appratingwidget.card.AppRatingCard card) {
        // The memoized app-rating factory attaches a presenter of the CARD type to the card.
        appRatingWidgetFactoryProvider.get().attachPresenter(card, AppRatingWidgetFactory.WidgetType.CARD);
    }

    @Override
    public void inject(BannerWidget widget) {
        // The widget type depends on the widget's centrallyAligned flag: true attaches the
        // centrally aligned banner, false the plain banner, which is also what CompactBannerWidget
        // always gets.
        appRatingWidgetFactoryProvider.get().attachPresenter(widget, widget.centrallyAligned
                ? AppRatingWidgetFactory.WidgetType.CENTRALLY_ALIGNED_BANNER : AppRatingWidgetFactory.WidgetType.BANNER);
    }

    @Override
    public void inject(CompactBannerWidget widget) {
        appRatingWidgetFactoryProvider.get().attachPresenter(widget, AppRatingWidgetFactory.WidgetType.BANNER);
    }

    // --- Notifications
    private final Provider<NotificationRepository2> notificationStreamsProvider = single(NotificationRepository2::new);
    /**
     * The notification repository gets its own notification ApiProvider on the getSetting11()
     * address, the shared notification streams and a new unread-count store.
     */
    private final Provider<NotificationRepository> notificationRepositoryProvider = single(() -> new NotificationRepository(
            new ApiProvider<>(environmentProvider.get(), retrofitBuilderProvider.get(), environmentProvider.get().getSetting11(),
                    NotificationApi.class), notificationStreamsProvider.get(), new UnreadCountStore(contextProvider.get()),
            cacheManagerProvider.get(), contextProvider.get(), analyticsUtilProvider.get()));
    /**
     * The notification builder gets the home builder and the settings navigator eagerly; the home
     * builder takes it back only through a Lazy.
     */
    private final Provider<NotificationIntentFactory> notificationBuilderProvider = single(() -> new NotificationIntentFactory(
            notificationRepositoryProvider.get(), notificationStreamsProvider.get(), languageServiceProvider.get(),
            accountSelectionProvider.get(), contextualHelpProviderProvider.get(), new ContextualHelpTracker(),
            settingNavigatorProvider.get(), homeBuilderProvider.get(), analyticsTrackerProvider.get(), prefsProvider.get(),
            cmsSettingsProvider.get()));

    @Override
    public void inject(com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity activity) {
        injectBaseActivity(activity);
        // The landing injector reads the notification builder through a lambda and also gets Gson.
        NotificationsLandingActivityMembersInjector.create(() -> notificationBuilderProvider.get(), gsonProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mNotificationBuilder = notificationBuilderProvider.get();
    }

    @Override
    public void install(com.meldalio.oneapp.notification.components.ticketdetails.TicketDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.mNotificationBuilder = notificationBuilderProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity activity) {
        injectBaseActivity(activity);
        NotificationDetailsMembersInjector.create(() -> notificationBuilderProvider.get(),
                () -> new DateFormatUtil(languageServiceProvider.get()), () -> analyticsUtilProvider.get()).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.notification.components.moenotificationdetails.MoeNotificationDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.mNotificationBuilder = notificationBuilderProvider.get();
    }

    // In-flight Wi-Fi: InFlightModule through its checked-in factories and injectors.
    private final com.meldalio.oneapp.inflight.di.InFlightModule inFlightModule =
            new com.meldalio.oneapp.inflight.di.InFlightModule();
    /**
     * Not passed through single(): each get() is whatever the factory's provider gives, with no
     * memoization added here. The checker goes both to the in-flight view and to the landing
     * factory.
     */
    private final Provider<PermissionChecker> inFlightPermissionCheckerProvider =
            InFlightSettingsFactory.create(inFlightModule, () -> contextProvider.get(), () -> sessionManager2Provider.get());
    /**
     * The in-flight view is memoized. inFlightSteeringProvider casts this same object, and the
     * air-plane and notification receivers are injected from this provider.
     */
    private final Provider<InFlightView> inFlightViewProvider = single(InFlightViewFactory.create(inFlightModule,
            () -> contextProvider.get(), () -> analyticsTrackerProvider.get(), () -> inFlightSettingsProvider.get(),
            InFlightWorkStatusFactory.create(inFlightModule), inFlightPermissionCheckerProvider,
            () -> analyticsUtilProvider.get(), () -> new TokenProvider(contextProvider.get()),
            () -> cmsSettingsProvider.get(), () -> cmsDataManagerProvider.get()));
    private final Provider<InFlightApiClientFactory> inFlightApiClientFactoryProvider = single(InFlightSessionFactory.create(
            inFlightModule, () -> environmentProvider.get(), () -> retrofitBuilderProvider.get()));
    /**
     * Eligibility is not wrapped in single() here either. The air-plane receiver reads it with
     * get() when it is injected.
     */
    private final Provider<EligibilityChecker> inFlightEligibilityProvider = InFlightRepositoryFactory.create(inFlightModule,
            inFlightApiClientFactoryProvider, () -> cmsDataManagerProvider.get(),
            InFlightStorageFactory.create(inFlightModule, () -> contextProvider.get(), () -> sessionManager2Provider.get()));
    private final Provider<InFlightLandingFactory> inFlightLandingFactoryProvider = single(InFlightManagerFactory.create(
            inFlightModule, () -> accountSelectionProvider.get(),
            () -> (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get(),
            () -> languageServiceProvider.get(), () -> inFlightSettingsProvider.get(),
            () -> this.serviceBuilderProvider.get(), inFlightEligibilityProvider, inFlightPermissionCheckerProvider,
            inFlightViewProvider, () -> cmsDataManagerProvider.get(), () -> new TokenProvider(contextProvider.get()),
            () -> analyticsTrackerProvider.get(), () -> homeBuilderProvider.get(), () -> analyticsUtilProvider.get(),
            () -> contextualHelpProviderProvider.get(), ContextualHelpFactory::new, ContextualHelpTracker::new));
    /**
     * The in-flight factory is not wrapped in single(). The home builder reads it only through a
     * Lazy.
     */
    private final Provider<InFlightFactory> inFlightFactoryProvider =
            InFlightRouterFactory.create(inFlightModule, inFlightLandingFactoryProvider);

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity activity) {
        injectBaseActivity(activity);
        InFlightLandingActivityInjector.create(inFlightLandingFactoryProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity activity) {
        injectBaseActivity(activity);
        InFlightOnBoardingActivityInjector.create(inFlightLandingFactoryProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity activity) {
        injectBaseActivity(activity);
        OnBoardingSuccessActivityInjector.create(inFlightLandingFactoryProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity activity) {
        injectBaseActivity(activity);
        ManageInFlightActivityInjector.create(inFlightFactoryProvider, languageServiceProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog dialog) {
        ManualPermissionsDialogInjector.create(languageServiceProvider).injectMembers(dialog);
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment fragment) {
        BasePermissionFragmentInjector.create(inFlightLandingFactoryProvider).injectMembers(fragment);
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver receiver) {
        AirPlaneModeReceiverInjector.create(inFlightViewProvider).injectMembers(receiver);
        receiver.mEligibilityChecker = inFlightEligibilityProvider.get();
        receiver.mSession = authPresenterProvider.get();
    }

    @Override
    public void inject(com.meldalio.oneapp.inflight.components.NotificationReceiver receiver) {
        NotificationReceiverInjector.create(inFlightViewProvider).injectMembers(receiver);
    }

    @Override
    public InFlightSteering getInFlightSteering() {
        return inFlightSteeringProvider.get();
    }

    @Override
    public InFlightApiClientFactory getInFlightApiClientFactory() {
        return inFlightApiClientFactoryProvider.get();
    }

    @Override
    public com.meldalio.oneapp.inflight.workmanager.NotificationWorker.Dependencies getNotificationWorkerDependencies() {
        // Creates a new factory provider on each call and returns its value.
        return InFlightNotificationWorkerFactory.create(inFlightViewProvider).get();
    }

    // --- Service dashboard: the overview tab and its service cards. The public methods are
    // ServiceScreenVisitor's, which joins the build once all the screens it names exist.
    private final Provider<ServiceMetaRepository> serviceMetaRepositoryProvider = single(() -> new ServiceMetaRepository(
            (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get()));
    /**
     * The state cache and the view pool are memoized, so the service builder and every secondary
     * service item share one pool.
     */
    private final Provider<ServiceStateCache> serviceStateCacheProvider = single(ServiceStateCache::new);
    private final Provider<ServiceViewPool> serviceViewPoolProvider = single(ServiceViewPool::new);
    /**
     * The service builder's live-chat controller comes as a Lazy that calls liveChatBuilder()
     * first, because liveChatControllerProvider stays null until liveChatBuilder() has run once.
     * Analytics comes as a Lazy AnalyticsTracker2 over the same tracker object.
     */
    private final Provider<ServiceBuilder> serviceBuilderProvider = single(() -> new ServiceBuilder(
            (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get(),
            serviceMetaRepositoryProvider.get(), serviceStateCacheProvider.get(), languageServiceProvider.get(),
            nameFormatterProvider.get(), benefitServiceProvider.get(), bannerDataManagerProvider.get(),
            new AssetManager(profileRepositoryProvider.get()), cmsSettingsProvider.get(),
            getLazyAnalyticsTracker2(), coreCipherToolProvider.get(),
            lazy(() -> { liveChatBuilder(); return this.liveChatControllerProvider.get(); }), lazy(() -> cmsSettingsProvider.get())));

    public void visit(com.meldalio.oneapp.service.components.landing.ServiceLandingFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void render(com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView view) {
        view.mPhoneNumberTool = nameFormatterProvider.get();
        // Secondary service items share the memoized service builder and the view pool.
        view.mServiceBuilder = serviceBuilderProvider.get();
        view.mServiceViewPool = serviceViewPoolProvider.get();
        view.mLanguageService = languageServiceProvider.get();
    }

    public void handle(com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView view) {
        // Primary-service items are handed to the memoized service builder, which injects them
        // itself.
        serviceBuilderProvider.get().inject(view);
    }

    // --- Manage service: a service's screen, opened from its dashboard card. ServiceScreenVisitor's method.
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity activity) {
        injectBaseActivity(activity);
        // Two injectors run on the same activity: the base-service one with the global settings,
        // then the manage-service one with the date formatter, hash util, name formatter, service
        // builder and cipher tool.
        BaseServiceActivityMembersInjector.<ManageServiceContract.ManageServicePresenter>create(this::getGlobalSettingsProvider).injectMembers(activity);
        ManageServiceInjector.create(() -> new DateFormatUtil(languageServiceProvider.get()), HashUtil::new,
                nameFormatterProvider, serviceBuilderProvider, coreCipherToolProvider).injectMembers(activity);
    }

    // --- Add-ons of a service: the categories, an add-on's sheet and the success screens.
    // ServiceScreenVisitor's methods.
    public void render(com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity activity) {
        injectBaseActivity(activity);
    }

    public void render(com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment fragment) {
        injectBaseFragment(fragment);
        // serviceBuilderProvider::get is a method reference, called only when the injector asks.
        CategoryAddonFragmentInjector.create(serviceBuilderProvider::get).injectMembers(fragment);
    }

    public void render(com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment fragment) {
        injectBaseFragment(fragment);
        ChooseAddonPlanFragmentInjector.create(serviceBuilderProvider).injectMembers(fragment);
        // The router is created now with fragment.getActivity(), so the fragment must already be
        // attached to its activity when it is injected, or the router gets null. It uses the same
        // payment navigator as the payment screens.
        fragment.mRouter = new ActivateAddonPresenter(fragment.getActivity(), serviceBuilderProvider.get(),
                homeBuilderProvider.get(), paymentNavigatorProvider.get());
    }

    public void dispatch(com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment fragment) {
        injectBaseFragment(fragment);
        // The deactivate fragment goes through the choose-plan injector with the same service
        // builder provider.
        ChooseAddonPlanFragmentInjector.create(serviceBuilderProvider).injectMembers(fragment);
    }

    public void dispatch(com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity activity) {
        injectBaseActivity(activity);
        ActivationSuccessInjector.create(serviceBuilderProvider::get, appRatingWidgetFactoryProvider::get).injectMembers(activity);
    }

    public void visit(com.meldalio.oneapp.service.components.addon.deactivationsuccess.DeactivationSuccessActivity activity) {
        injectBaseActivity(activity);
    }

    // Profile services: the profile's bundles and connected services, and a bundle disconnected.
    public void dispatch(com.meldalio.oneapp.service.components.serviceslists.connectedservices.ConnectedServiceActivity activity) {
        injectBaseActivity(activity);
        activity.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void dispatch(com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter adapter) {
        ConnectServiceAdapterInjector.create(serviceBuilderProvider).injectMembers(adapter);
    }

    public void visit(com.meldalio.oneapp.service.components.disconnectservicesuccess.DisconnectServiceSuccessActivity activity) {
        injectBaseActivity(activity);
    }

    // Shared services: the profile's services with the parties that have access to them.
    public void dispatch(com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage page) {
        injectBaseActivity(page);
        SharedServiceAccessPageMembersInjector.create(languageServiceProvider, serviceBuilderProvider::get).injectMembers(page);
    }

    public void dispatch(com.meldalio.oneapp.service.components.sharedservice.elements.SharedServiceListItemView view) {
        SharedServiceListItemViewMembersInjector.create(nameFormatterProvider).injectMembers(view);
    }

    // --- Buy contract / prolongation with a new device: BuyContractActivity's presenter over its card
    // factory (BuyContractRouter) and actions (BuyContractInteractor), ProlongationApi through ProlongationService.
    private final Provider<ApiRepository<ProlongationApi>> prolongationApiProvider = single(() ->
            new CertificateTransparencyConfigurator<>(environmentProvider.get(), retrofitBuilderProvider.get(),
                    environmentProvider.get().getSetting11(), ProlongationApi.class));
    private final Provider<ProlongationService> prolongationServiceProvider = single(() -> new ProlongationService(
            prolongationApiProvider.get()));
    /**
     * Builds eagerly from the profile repository, the cipher tool, the payment navigator, the help
     * builder and that builder's data source. The core navigator is an absent() proxy and the
     * payment manager an absentLazy, so calling either throws. paymentNavigatorProvider is written
     * with this. because a field initializer may not name a later field by its simple name, even
     * inside a lambda.
     */
    private final Provider<ProlongationScreenFactory> prolongationScreenFactoryProvider = single(() -> new ProlongationScreenFactory(
            lazy(prolongationServiceProvider), lazy(prolongationApiProvider), absent(CoreNavigator.class), lazy(homeBuilderProvider),
            lazy(sessionManagerProvider), profileRepositoryProvider.get(), cmsSettingsProvider.get(), coreCipherToolProvider.get(),
            lazy(servicePreferencesProvider),
            new ProlongationAnalytics(analyticsTrackerProvider.get()), cmsSettingsProvider.get(), this.paymentNavigatorProvider.get(),
            cmsSettingsProvider.get(), absentLazy(PaymentManager.class), languageServiceProvider.get(), cmsSettingsProvider.get(),
            installationUtilProvider.get(), helpAndSupportBuilderProvider.get(), helpAndSupportBuilderProvider.get().dataSource,
            lazy(() -> cmsSettingsProvider.get())));

    /** The prolongation screens that other modules open, as the flow's deep link does. */
    public ProlongationScreenProvider prolongationScreenProvider() {
        // Other modules open the prolongation screens through this memoized factory.
        return prolongationScreenFactoryProvider.get();
    }

    public BuyContractPresenter createBuyContractPresenter(com.meldalio.oneapp.cmd.contractprolongation.components.buycontract.BuyContractActivity activity) {
        injectBaseActivity(activity);
        // liveChatBuilder() runs first because liveChatControllerProvider, read below, stays null
        // until that method has set it up.
        liveChatBuilder();
        BuyContractRouter router = new BuyContractRouter(activity, prolongationServiceProvider.get());
        // The presenter reads the CMD and payment settings now, from the memoized settings object.
        // It receives a new interactor over the account-selection object and the profile
        // repository's API interface.
        BuyContractPresenter presenter = new BuyContractPresenter(activity, router,
                new BuyContractInteractor(activity.getAssetCode(), (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get(),
                        profileRepositoryProvider.get().apiInterface, prolongationServiceProvider.get()),
                (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get(), cmsSettingsProvider.get().getCmdSettings(),
                coreCipherToolProvider.get(), false, new ProlongationAnalytics(analyticsTrackerProvider.get()),
                cmsSettingsProvider.get().getPaymentSettings(), liveChatControllerProvider.get(), lazy(() -> cmsSettingsProvider.get()));
        // The router was created before the presenter existed, so it receives the presenter only
        // here; its tariffView is null until this assignment.
        router.tariffView = presenter;
        return presenter;
    }

    // --- CMD upfront payment: the order paid after checkout (CmdUpfrontPaymentActivity, which
    // BuyContractRouter.applyAction opens) places it through ProlongationService and pays its upfront
    // price at the provider; its device rows (DeviceBundleItemView). PaymentComponent's methods.
    public void inject(com.meldalio.oneapp.payment.components.cmdupfront.CmdUpfrontPaymentActivity activity) {
        // No CMS module of the build configures the loyalty programme: a payment earns no points.
        activity.presenter = new CmdUpfrontPaymentPresenter(accountSelectionProvider.get(), loyaltyDataServiceProvider.get(),
                paymentRouter2Provider.get(), paymentDataManagerProvider.get(), () -> () -> false, prolongationServiceProvider.get());
    }

    public void inject(com.meldalio.oneapp.payment.components.cmdupfront.items.DeviceBundleItemView view) {
        DeviceBundleItemViewInjector.create(languageServiceProvider).injectMembers(view);
    }

    // --- Tariff change: a service's pending tariff order and its confirmation. ServiceScreenVisitor's methods.
    public void render(com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity activity) {
        injectBaseActivity(activity);
        TariffConfirmPendingActivityMembersInjector.create(serviceBuilderProvider).injectMembers(activity);
    }

    public void render(com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity activity) {
        injectBaseActivity(activity);
        TariffConfirmPendingSuccessActivityMembersInjector.create(serviceBuilderProvider).injectMembers(activity);
    }

    public ConfirmContract.ConfirmPresenter createConfirmPresenter(com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity activity) {
        // One AssetManager, made on each call, serves both the interactor and the presenter.
        AssetManager assetManager = new AssetManager(profileRepositoryProvider.get());
        return new ConfirmPresenterImpl(activity, new ConfirmRouterImpl(activity, homeBuilderProvider.get()), new ConfirmInteractorImpl(assetManager),
                assetManager, nameFormatterProvider.get(), cmsSettingsProvider.get().getServiceSettings());
    }

    // --- Tariff change: the detail screen with the plans widget, the summary with its terms. ServiceScreenVisitor's methods.
    public void render(com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity activity) {
        injectBaseActivity(activity);
        TariffChangeDetailActivityMembersInjector.create(serviceBuilderProvider).injectMembers(activity);
    }

    public TariffChangePresenter createTariffChangePresenter(com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity activity) {
        // As in createBuyContractPresenter, liveChatBuilder() must run before
        // liveChatControllerProvider.get() below. The router gets a null third argument and a new
        // bottom-sheet factory.
        liveChatBuilder();
        return new TariffChangePresenter(activity, new TariffChangeRouter(activity, new TransferDataIntents(), null, new BottomSheetFactory()),
                new TariffChangeDetailPresenter(servicePreferencesProvider.get(), new AssetManager(profileRepositoryProvider.get())),
                coreCipherToolProvider.get(), contextualHelpProviderProvider.get(), new ContextualHelpTracker(), liveChatControllerProvider.get(),
                lazy(() -> cmsSettingsProvider.get()), cmsSettingsProvider.get().getServiceSettings(), new HashUtil(), analyticsTrackerProvider.get());
    }

    public void dispatch(com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget widget) {
        widget.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void dispatch(com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity activity) {
        injectBaseActivity(activity);
        TariffChangeSummaryActivityMembersInjector.create(serviceBuilderProvider::get).injectMembers(activity);
    }

    public void handle(com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView view) {
        TariffChangeSummaryTermsViewMembersInjector.create(languageServiceProvider).injectMembers(view);
    }

    public void render(com.meldalio.oneapp.service.components.tariffupgradesuccess.TariffUpgradeSuccessActivity activity) {
        injectBaseActivity(activity);
    }

    // --- Services, part 2: top-up history, data transfer, call list. The public methods are
    // ServiceScreenVisitor's, which joins the build once all the screens it names exist.
    public void open(com.meldalio.oneapp.service.components.balancedetails.BalanceDetailsActivity activity) {
        injectBaseActivity(activity);
    }

    public void dispatch(com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment fragment) {
        TopupHistoryFragmentMembersInjector.create(serviceBuilderProvider, languageServiceProvider,
                () -> new DateFormatUtil(languageServiceProvider.get())).injectMembers(fragment);
    }

    public void open(com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem.TopupHistoryCardItemView view) {
        TopupHistoryCardItemViewMembersInjector.create(languageServiceProvider,
                () -> new DateFormatUtil(languageServiceProvider.get())).injectMembers(view);
    }

    // Data transfer: the overview of a service's transfers, the recipients of a new one, the
    // transfer's cards and its success.
    public void open(com.meldalio.oneapp.service.components.transferdata.transferdataoverview.TransferDataOverviewActivity activity) {
        injectBaseActivity(activity);
        activity.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void render(com.meldalio.oneapp.service.components.transferdata.newtransfer.NewTransferActivity activity) {
        injectBaseActivity(activity);
        activity.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void render(com.meldalio.oneapp.service.components.transferdata.edittransfer.DataTransferHostActivity activity) {
        injectBaseActivity(activity);
        activity.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void open(com.meldalio.oneapp.service.components.transferdata.transfersuccess.DataTransferSuccessActivity activity) {
        injectBaseActivity(activity);
    }

    public void dispatch(com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView view) {
        view.mLanguageService = languageServiceProvider.get();
        view.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void handle(com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity activity) {
        injectBaseActivity(activity);
        activity.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void open(com.meldalio.oneapp.service.components.calllist.CallListActivity activity) {
        injectBaseActivity(activity);
    }

    public void dispatch(com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpFragment fragment) {
        // The call-list OTP fragments get account selection cast to ServiceDataManager.
        fragment.mServiceDataManager = (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get();
    }

    public void dispatch(com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment fragment) {
        fragment.mServiceDataManager = (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get();
    }

    public void render(com.meldalio.oneapp.service.components.manageservice.components.esimInfo.EsimInfoFragment fragment) {
        fragment.mServiceApi = hgwServiceApi();
    }

    public void handle(com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen screen) {
        CallListScreenMembersInjector.create(serviceBuilderProvider::get, languageServiceProvider, fabricUtilProvider).injectMembers(screen);
    }

    public void visit(com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter card) {
        CallListCardAdapterMembersInjector.create(serviceBuilderProvider::get).injectMembers(card);
    }

    // Multi-SIM: the SIM cards of a service (SlaveSimActivity over SlaveSimFragment), a card's
    // details and the edit of its name or label.
    public void open(com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimActivity activity) {
        injectBaseActivity(activity);
    }

    public void render(com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment fragment) {
        injectBaseFragment(fragment);
        // The SIM injector reads the alert manager through a lambda and the service builder
        // through its provider.
        SlaveSimInjector.create(serviceBuilderProvider, () -> alertManagerProvider.get()).injectMembers(fragment);
    }

    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mBuilder = serviceBuilderProvider.get();
    }

    public void render(com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment fragment) {
        injectBaseFragment(fragment);
        EditSlaveSimInjector.create(serviceBuilderProvider).injectMembers(fragment);
    }

    // Call sequences of a service (CallSequenceActivity over CallSequenceFragment).
    public void open(com.meldalio.oneapp.service.components.manageservice.components.callsequence.CallSequenceActivity activity) {
        injectBaseActivity(activity);
    }

    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.callsequence.CallSequenceFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mServiceBuilder = serviceBuilderProvider.get();
    }

    // Business-call time rules: the list (ManageTimeRulesFragment) and the sheet of one rule (ServiceStateRuleFragment).
    public void render(com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mServiceBuilder = serviceBuilderProvider.get();
    }

    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ServiceStateRuleFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mServiceBuilder = serviceBuilderProvider.get();
    }

    // Prepaid balance transfer (PrepaidBalanceTransferActivity over PrepaidBalanceTransferFragment);
    // the activity hands the permission answers to the fragment's permission helper.
    private final Provider<PermissionHelper> permissionHelperProvider = single(PermissionHelper::new);

    public void open(com.meldalio.oneapp.service.components.manageservice.components.balancetransfer.PrepaidBalanceTransferActivity activity) {
        injectBaseActivity(activity);
        // The activity and its fragment receive one memoized PermissionHelper.
        activity.mPermissionHelper = permissionHelperProvider.get();
    }

    public void handle(com.meldalio.oneapp.service.components.manageservice.components.balancetransfer.PrepaidBalanceTransferFragment fragment) {
        injectBaseFragment(fragment);
        fragment.mServiceBuilder = serviceBuilderProvider.get();
        fragment.mEnvironment = environmentProvider.get();
        fragment.mPermissionHelper = permissionHelperProvider.get();
        fragment.mPhoneNumberTool = phoneNumberToolProvider.get();
    }

    // --- Company (B2B) overview: a business profile's companies, each with its child cards. The
    // public methods are ServiceScreenVisitor's, which joins the build once all the screens it names exist.
    private final Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider = single(CompanyOverviewViewPool::new);

    public CompanyOverviewPresenterImpl createCompanyOverviewPresenter(com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewFragment fragment) {
        injectBaseFragment(fragment);
        // A new presenter and interactor for each fragment. The transfer-data service is built
        // over the same profile repository.
        return new CompanyOverviewPresenterImpl(fragment, new CompanyOverviewInteractorImpl(profileRepositoryProvider.get(),
                new TransferDataService(profileRepositoryProvider.get()), new ProfileUtil()));
    }

    public void dispatch(com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewAdapter adapter) {
        // TransferDataIntents::new gives the adapter a new intents object on each request, while
        // the view pool is shared.
        CompanyOverviewAdapter_MembersInjector.create(TransferDataIntents::new, companyOverviewViewPoolProvider).injectMembers(adapter);
    }

    public void handle(com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.CompanyOverviewItemView view) {
        CompanyOverviewItemView_MembersInjector.create(serviceBuilderProvider, companyOverviewViewPoolProvider).injectMembers(view);
    }

    public void visit(com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem.UnpaidBillsItemView view) {
        UnpaidBillsItemInjector.create(serviceBuilderProvider, languageServiceProvider).injectMembers(view);
    }

    public void dispatch(com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView view) {
        UsageAlertsItemInjector.create(serviceBuilderProvider, languageServiceProvider).injectMembers(view);
        // Each usage-alerts item gets its own presenter, router and overview data source. The
        // router uses the view's context, and the data source uses the profile repository's API
        // interface.
        view.setPresenter(new CompanyOverviewPresenterImpl2(view, new CompanyOverviewRouterImpl(view.getContext(), serviceBuilderProvider.get()),
                new CompanyOverviewInteractorImpl2(profileRepositoryProvider.get(), new OverviewDataSource(profileRepositoryProvider.get().apiInterface))));
    }

    // --- Service widget: the home-screen widget of the user's services, its retry and logout broadcasts.
    private final Provider<WidgetManager> widgetManagerProvider = single(() -> new WidgetManager(contextProvider.get(),
            lazy(() -> new CoreDependencies(() -> com.meldalio.oneapp.coreinterface.data.enums.Theme.USER_PREFERRED,
                    lazy(coreGlobalPrefsProvider)))));

    /**
     * The widgets' actions, which the logout sends its broadcast through.
     */
    public WidgetActions getWidgetActions() {
        // Returns the memoized widget manager, the same one set on every ServiceWidgetManager.
        return widgetManagerProvider.get();
    }

    /**
     * The interactor is created for each manager and then given the manager as its presenter, so
     * the two refer to each other. The bill separator widget below is wired the same way.
     */
    public void handle(com.meldalio.oneapp.service.components.servicewidget.ServiceWidgetManager manager) {
        manager.mWidgetActions = widgetManagerProvider.get();
        manager.mInteractor = new DashboardWidgetPresenterImpl(profileRepositoryProvider.get(), authPresenterProvider.get());
        manager.mInteractor.setPresenter(manager);
    }

    // ServiceScreenVisitor's open(BillSeparatorWidgetManager): the bill separator widget's presenter.
    public void open(com.meldalio.oneapp.service.components.billSeparatorWidget.BillSeparatorWidgetManager manager) {
        manager.mInteractor = new BillSeparatorPresenter(profileRepositoryProvider.get(), authPresenterProvider.get());
        manager.mInteractor.setPresenter(manager);
    }

    /** The billing data manager: the bills, the accounts' e-bill and the payments of bills. */
    public UnpaidBillRepository getBillDataManager() {
        // Returns the unpaid-bill repository, the same object the billing account repository and
        // the component builder use.
        return unpaidBillRepositoryProvider.get();
    }

    // --- Billing: the unpaid bills and their payment
    private final Provider<ApiProvider<BillingApi>> billingApiProvider = single(() -> new ApiProvider<>(environmentProvider.get(),
            retrofitBuilderProvider.get(), environmentProvider.get().getSetting11(), BillingApi.class));
    /**
     * The unpaid-bill repository wraps the billing ApiProvider; the billing account repository on
     * the next line wraps this same repository.
     */
    private final Provider<UnpaidBillRepository> unpaidBillRepositoryProvider = single(
            () -> new UnpaidBillRepository(billingApiProvider.get()));
    private final Provider<BillingAccountRepository> billingAccountRepositoryProvider = single(
            () -> new BillingAccountRepository(unpaidBillRepositoryProvider.get()));
    /**
     * Memoizes what paymentNavigatorFactory gives, so every screen receives one navigator. The
     * factory field is declared further down, hence this.paymentNavigatorFactory inside the
     * lambda.
     */
    private final Provider<PaymentNavigator> paymentNavigatorProvider = single(() -> this.paymentNavigatorFactory.get());
    /**
     * The component builder receives providers and suppliers. The billing and payment settings
     * suppliers call cmsSettingsProvider.get() each time they run, so those settings are read when
     * the builder asks, not when it is created.
     */
    private final Provider<ComponentBuilder> billingBuilderProvider = single(() -> new ComponentBuilder(
            billingAccountRepositoryProvider, unpaidBillRepositoryProvider, () -> this.billMapperFactory.get(), accountSelectionProvider,
            () -> cmsSettingsProvider.get().getBillingSettings(), () -> cmsSettingsProvider.get().getPaymentSettings(),
            () -> analyticsUtilProvider.get(), paymentNavigatorProvider));

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billinghome.BillingHomeFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget widget) {
        UnpaidBillsWidgetMembersInjector.create(billingBuilderProvider, () -> analyticsUtilProvider.get(),
                () -> new DateFormatUtil(languageServiceProvider.get()), environmentProvider, languageServiceProvider)
                .injectMembers(widget);
    }

    /** The itemised bill: its interactor over the bills and the PIN, its router on the screen. */
    public void inject(com.meldalio.oneapp.billing.components.itemizedbill.ItemizedBillActivity activity) {
        // A new interactor and router for each activity. The interactor's permission requester is
        // bound to this activity.
        activity.mInteractor = new ItemizedBillPresenterImpl(unpaidBillRepositoryProvider.get(),
                (com.meldalio.oneapp.service.data.ServiceDataManager) accountSelectionProvider.get(), new PermissionRequester(activity));
        activity.mRouter = new ItemizedBillInteractorImpl(activity);
    }

    /** PaymentComponent's method. */
    public void inject(com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity activity) {
        // The members injector runs first. A new presenter, with its own banner presenter and
        // payment router, is then set on the activity.
        PaymentFeedbackActivity_MembersInjector.create(paymentNavigatorProvider, () -> appRatingWidgetFactoryProvider.get())
                .injectMembers(activity);
        activity.setPresenter(new AmountPaymentPresenter(activity, new BannerPresenter(bannerDataManagerProvider.get()),
                new PaymentRouter(activity, homeBuilderProvider.get()), languageServiceProvider.get(), nameFormatterProvider.get(),
                accountSelectionProvider.get()));
    }

    /** PaymentComponent's method. */
    public void inject(com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity activity) {
        injectBaseActivity(activity);
    }

    // Live chat

    private Provider<LiveChatController> liveChatControllerProvider;
    /**
     * These two and liveChatControllerProvider are null until liveChatBuilder() first runs. Every
     * method that reads them calls liveChatBuilder() beforehand.
     */
    private Provider<LiveChatBuilder> liveChatBuilderProvider;
    private Provider<OAChatManager> oaChatManagerProvider;

    /**
     * liveChatBuilderProvider being null marks the first call. The first call sets up the
     * controller, the chat manager and the builder; every call returns the memoized builder. The
     * chat store provider stays a local, reachable only through the builder's Lazy.
     */
    private LiveChatBuilder liveChatBuilder() {
        if (liveChatBuilderProvider == null) {
            liveChatControllerProvider = single(() -> new LiveChatController(contextProvider.get(), gsonProvider.get(),
                    lazy(() -> cmsDataManagerProvider.get())));
            oaChatManagerProvider = single(OAChatManager::new);
            Provider<AvayaChatStore> avayaChatStoreProvider = single(AvayaChatStore::new);
            liveChatBuilderProvider = single(() -> new LiveChatBuilder(environmentProvider.get(), lazy(liveChatControllerProvider),
                    accountSelectionProvider.get(), (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get(),
                    new ChatRepository(gsonProvider.get()), languageServiceProvider.get(), new DateFormatUtil(languageServiceProvider.get()),
                    analyticsTrackerProvider.get(), cmsSettingsProvider.get(), new ChatPreferences(contextProvider.get()),
                    nameFormatterProvider.get(), getLazyAnalyticsTracker2(), new LiveChatConfig(), contextualHelpProviderProvider.get(),
                    authPreferencesProvider.get(), lazy(avayaChatStoreProvider)));
        }
        return liveChatBuilderProvider.get();
    }

    @Override
    public void install(com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment fragment) {
        injectBaseFragment(fragment);
        // liveChatBuilder() runs before oaChatManagerProvider is read, because that method is what
        // sets the field.
        fragment.mLiveChatBuilder = liveChatBuilder();
        fragment.mAlertManager = alertManagerProvider.get();
        fragment.mOAChatManager = oaChatManagerProvider.get();
        fragment.mCoreDataManager = coreDataManagerProvider.get();
    }

    // --- Payment: bank transfer and barcode payment of bills
    private final com.meldalio.oneapp.payment.di.PaymentModule paymentModule = new com.meldalio.oneapp.payment.di.PaymentModule();
    private final Provider<DataStore> paymentDataStoreProvider = single(DataStore::new);
    /**
     * The payment ApiService is memoized and shared by the payment data manager, the
     * billing-address screen, the top-up screen and the new-card fragment.
     */
    private final Provider<ApiService> paymentApiProvider = single(() -> new ApiService(environmentProvider.get(), retrofitBuilderProvider.get()));
    /**
     * Reads the payment data manager through a lambda written with this., because a field
     * initializer may not name a field declared after it by its simple name. The value is fetched
     * only when the factory asks.
     */
    private final Provider<PaymentRouter2> paymentRouter2Provider = single(
            PresenterDependencyFactory.create(paymentModule, () -> this.paymentDataManagerProvider.get()));
    /**
     * The payment data manager comes from its factory and gets its own ThreeDsService ApiProvider
     * in threeDsApiService before it is returned. Every user therefore sees that field set, and
     * single() makes this set-up run once.
     */
    private final Provider<PaymentPresenter> paymentDataManagerProvider = single(() -> {
        PaymentPresenter manager = PaymentPresenterFactory.create(paymentApiProvider, paymentDataStoreProvider,
                () -> analyticsTrackerProvider.get(), paymentRouter2Provider, () -> environmentProvider.get()).get();
        manager.threeDsApiService = new ApiProvider<>(environmentProvider.get(), retrofitBuilderProvider.get(),
                environmentProvider.get().getSetting11(), ThreeDsService.class);
        return manager;
    });
    /**
     * The payment config gets the home builder eagerly; the payment navigator factory is built
     * from this config.
     */
    private final Provider<PaymentConfig> paymentConfigProvider = single(() -> new PaymentConfig(paymentRouter2Provider,
            paymentDataManagerProvider, () -> languageServiceProvider.get(), homeBuilderProvider.get()));

    /** The payment data service that the payment presenters read (the payment methods, providers and cards). */
    public PaymentRouter2 paymentDataService() {
        return paymentRouter2Provider.get();
    }

    /** PaymentComponent's method. */
    public void inject(com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity activity) {
        // The bank transfer injector gets the payment config provider.
        BankTransferActivityInjector.create(paymentConfigProvider).injectMembers(activity);
    }

    /** PaymentComponent's method. */
    public void inject(com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment fragment) {
        BarcodePaymentFragmentInjector.create(paymentNavigatorProvider).injectMembers(fragment);
    }

    /** PaymentComponent's method: the billing address is saved to the profile through the payment API. */
    public void inject(com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity activity) {
        AddBillingAddressPaymentBuilderInjector.create(paymentNavigatorProvider).injectMembers(activity);
        // The billing-address screen gets the payment ApiService in mPaymentApi.
        activity.mPaymentApi = paymentApiProvider.get();
    }

    /** PaymentComponent's method. */
    public void inject(com.meldalio.oneapp.payment.components.companyvatinvoice.CompanyVatInvoiceView view) {
        CompanyVatInvoiceViewInjector.create(paymentNavigatorProvider).injectMembers(view);
    }

    /** PaymentComponent's method: the top-up pays through the payment API. */
    public void inject(com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity activity) {
        activity.mPaymentApi = paymentApiProvider.get();
        // The top-up screen gets the payment API, the loyalty data service, the name formatter,
        // and account selection cast to the service model stream.
        activity.mLoyaltyDataService = loyaltyDataServiceProvider.get();
        activity.mNameFormatter = nameFormatterProvider.get();
        activity.mServiceModelStream = (com.meldalio.oneapp.serviceinterface.data.IServiceModelStream) accountSelectionProvider.get();
    }

    // --- Payment: the saved cards
    private final Provider<PaymentCardsRepository> paymentCardsProvider = single(
            PaymentCardsProviderFactory.create(paymentModule, paymentRouter2Provider));
    /**
     * Not wrapped in single() here; paymentNavigatorProvider memoizes its first result.
     */
    private final Provider<PaymentNavigator> paymentNavigatorFactory = PaymentModuleSubcomponentFactory.create(paymentModule, paymentConfigProvider);
    /**
     * The bill mapper factory is not memoized here; the billing component builder reaches it
     * through a lambda each time it asks.
     */
    private final Provider<BillMapper> billMapperFactory = PaymentModuleMethodsFactory.create(paymentModule, paymentDataManagerProvider);
    private final Provider<PaymentService> cardProcessorProvider = single(PaymentServiceProviderFactory.create(paymentModule,
            () -> contextProvider.get(), () -> sessionManager2Provider.get(), () -> gsonProvider.get(), HashUtil::new));
    /**
     * A ThreeDsService interface separate from the ApiProvider attached to the payment data
     * manager. The credit-card settings presenter receives this one.
     */
    private final Provider<ThreeDsService> threeDsServiceProvider = single(() -> new ApiProvider<>(environmentProvider.get(),
            retrofitBuilderProvider.get(), environmentProvider.get().getSetting11(), ThreeDsService.class).apiInterface);

    /** PaymentComponent's method. */
    public void inject(com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity activity) {
        // A new presenter for each activity, given its ThreeDsService after construction. The
        // cards repository and the card processor are memoized.
        activity.mPresenter = new PaymentMethodPresenterImpl(paymentDataManagerProvider.get(), accountSelectionProvider.get());
        activity.mCards = paymentCardsProvider.get();
        activity.mPresenter.threeDsService = threeDsServiceProvider.get();
        activity.mCardProcessor = cardProcessorProvider.get();
    }

    /** PaymentComponent's method: the method selector's card step over the payment kind's provider. */
    public void inject(com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment fragment) {
        // The payment module picks the provider presenter from the payment data manager, the
        // payment data service and account selection.
        fragment.mPresenter = paymentModule.providePaymentProviderPresenter(paymentDataManagerProvider.get(),
                paymentRouter2Provider.get(), accountSelectionProvider.get());
        fragment.mCardProcessor = cardProcessorProvider.get();
        fragment.mPaymentApi = paymentApiProvider.get();
    }

    /** PaymentComponent's method: the scanner reads a payment slip's PDF417 code (as the bank transfer draws it). */
    public void inject(com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity activity) {
        injectBaseActivity(activity);
        ScanBarCodeBuilderInjector.create(paymentNavigatorProvider).injectMembers(activity);
        activity.setPresenter(new BarcodeScannerListItemPresenterImpl(activity,
                new BarcodeScannerConfig(com.google.zxing.BarcodeFormat.PDF_417)));
    }

    // --- PaymentComponent: the payment screens above are injected through it. Despite its name,
    // getPaymentComponent gives the payment navigator.
    public PaymentNavigator getPaymentComponent() {
        return paymentNavigatorProvider.get();
    }

    // Built screens and views that have nothing to inject.
    public void inject(com.meldalio.oneapp.payment.components.paybill.PayBillActivity activity) {
    }
    public void inject(com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment fragment) {
    }
    public void inject(com.meldalio.oneapp.payment.components.selectamount.SelectAmountView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.selectamount.element.VoucherListItem view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.selectplan.SelectPlanView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.topupsummarycard.TopupSummaryCard view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.voucherinfocard.VoucherInfoCardView view) {
    }

    // The screens and views of which the first commit holds only the name: nothing to inject.
    public void inject(com.meldalio.oneapp.payment.components.JuvoPaymentMethodCard.JuvoPaymentMethodView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment fragment) {
    }
    public void inject(com.meldalio.oneapp.payment.components.additionalinfocard.AdditionalInfoCardView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.addnewcreditcardsuccess.AddNewCreditCardSuccessActivity activity) {
    }
    public void inject(com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity activity) {
    }
    public void inject(com.meldalio.oneapp.payment.components.buyaddon.BuyAddonActivity activity) {
    }
    public void inject(com.meldalio.oneapp.payment.components.creditcardselector.CreditCardSelectorView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.creditcardsettings.elements.PaymentMethodDetailsListItemView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.deviceemipay.items.DevicePaymentItemView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.juvoloancard.JuvoLoanMethodView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.juvoloanlistitem.JuvoLoanListItemView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.lastpaymentmethodcard.LastPaymentMethodView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.paybill.orderitem.BillItemView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.paysubscriptionupfront.PaySubscriptionUpfrontActivity activity) {
    }
    public void inject(com.meldalio.oneapp.payment.components.recurringcard.RecurringCardView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.SelectDefaultPaymentMethodsActivity activity) {
    }
    public void inject(com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.elements.SelectPaymentMethodRowView view) {
    }
    public void inject(com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.paymentmethod.delete.success.DeleteSuccessActivity activity) {
    }

    // --- Add-ons: the add-on summary page of the activation's success screen (AddonContract.View2):
    // a loyalty offer's summary (LoyaltyAddonPresenter) or a plan add-on's (PlanAddonPresenter),
    // whose links the AddonNavigator opens.
    public AddonView createAddonSummaryPresenter(AddonContract.View2 view) {
        // The navigator is made first and shared by whichever presenter is returned. A loyalty
        // offer gets LoyaltyAddonPresenter; any other offer gets PlanAddonPresenter.
        AddonNavigator navigator = new AddonNavigator(view.getViewContext(), homeBuilderProvider.get());
        if (view.getOffer().isLoyaltyOffer()) {
            return new LoyaltyAddonPresenter(view, navigator, languageServiceProvider.get(), nameFormatterProvider.get(),
                    accountSelectionProvider.get());
        }
        return new PlanAddonPresenter(view, navigator, languageServiceProvider.get(), nameFormatterProvider.get(),
                accountSelectionProvider.get());
    }

    // --- ServiceScreenVisitor: the component is the visitor that the service screens are injected
    // through. Its accessors give what the component has: the home's MenuIntentFactory and the
    // launcher's IntentFactory; no class implements ScreenVisitor, so there is no parent visitor.
    public MenuIntentFactory getRouter() {
        // The visitor's router is the memoized home builder, and getTheme returns the launcher
        // builder.
        return homeBuilderProvider.get();
    }

    public IntentFactory getTheme() {
        return launcherBuilderProvider.get();
    }

    public ScreenVisitor getParent() {
        return null;
    }

    // Screens injected through another interface: the visitor injects them the same way.
    public void render(com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity activity) {
        // Screens reachable through two interfaces are injected by the same method on both paths,
        // so they receive the same fields either way.
        injectManageProfile(activity);
    }
    public void render(com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity activity) {
        inject(activity);
    }
    public void handle(com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget widget) {
        // The cast to BenefitsServiceBuilder happens inside the lambda, when the injector asks.
        CallCentreInfoCardMembersInjector.create(() -> (BenefitsServiceBuilder) serviceBuilderProvider.get()).injectMembers(widget);
    }
    public void visit(com.meldalio.oneapp.service.components.serviceslists.serviceslistspage.ServicesListsPage view) {
        ServicesListsPageInjector.create(RecipientIntents::new, nameFormatterProvider, languageServiceProvider).injectMembers(view);
    }

    // Built screens and views that have nothing to inject.
    public void visit(com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.pendingrequestsitem.PendingRequestsItemView view) {
    }
    public void visit(com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.companyinfoitem.CompanyInfoItemView view) {
    }
    public void open(com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.ictservicesitem.ICTServicesItemView view) {
    }
    public void open(com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView view) {
    }
    public void open(com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.dashboard.servicenotificationinline.ServiceNotificationInlineView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.elements.DailyCostView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment fragment) {
    }

    // The screens, views and actions of which the first commit holds only the name: nothing to inject.
    public void visit(com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.addonservices.AddonServicesActivity activity) {
    }
    public void visit(com.meldalio.oneapp.service.components.billseperatordetail.BillSeparatorListFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.coupons.redeemcoupon.selectservice.SelectServiceForCouponRedemptionActivity activity) {
    }
    public void visit(com.meldalio.oneapp.service.components.devicesadapter.BillingDevicesCardAdapter view) {
    }
    public void visit(com.meldalio.oneapp.service.components.engagementcard.EngagementCardActivity activity) {
    }
    public void visit(com.meldalio.oneapp.service.components.landing.pages.ResidentialServicesPage view) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.addonspage.AddonsPageFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements.AdminInfoListItemView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProvisionedView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.freezetaurussubscription.FreezeTaurusSubscriptionFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.element.ForwardingItemView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.mnp.MnpFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.components.offergroup.ManageServiceOfferGroupView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.reconnectservice.failure.SelfReconnectErrorActivity activity) {
    }
    public void visit(com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity activity) {
    }
    public void visit(com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback.SharedServiceErrorFeedbackActivity activity) {
    }
    public void visit(com.meldalio.oneapp.service.components.setupprofile.SetUpProfileFragment fragment) {
    }
    public void visit(com.meldalio.oneapp.service.components.transferdata.transferdataoverview.elements.RecurringDataTransferItemView view) {
    }
    public void visit(com.meldalio.oneapp.service.components.usagealertsforadmin.UsageAlertsActivity activity) {
    }
    public void render(com.meldalio.oneapp.service.components.addon.activateaddon.elements.AddonBriefDetailListItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems.CallListItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.companyoverview.elements.CompanyServiceOverviewListItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.companyservicesoverviewcard.CompanyServicesOverviewCardWidget view) {
    }
    public void render(com.meldalio.oneapp.service.components.dashboard.primaryservice.PrimaryServiceAdapter view) {
    }
    public void render(com.meldalio.oneapp.service.components.devicesadapter.elements.BillingDevicesCardItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionDetailItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProcessingView view) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.esimotp.EsimOtpFragment fragment) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.fixedinterneterrorfeedback.FixedInternetErrorFeedbackActivity activity) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingFragment fragment) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element.SharedWithServiceItemView view) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingFragment fragment) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment fragment) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment fragment) {
    }
    public void render(com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity activity) {
    }
    public void render(com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateFragment fragment) {
    }
    public void render(com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.phonenumber.enterphonenumber.EnterPhoneNumberView view) {
    }
    public void render(com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity activity) {
    }
    public void render(com.meldalio.oneapp.service.elements.ProductBriefInfoCardView view) {
    }
    public void render(com.meldalio.oneapp.service.elements.TariffConfirmSuccessHeaderListItemView view) {
    }
    public void render(com.meldalio.oneapp.service.elements.UnlimitedConsumptionItemView view) {
    }
    public void render(com.meldalio.oneapp.service.widgets.CustomizeAttributeItemView view) {
    }
    public void open(com.meldalio.oneapp.service.components.actualspending.ActualSpendingActivity activity) {
    }
    public void open(com.meldalio.oneapp.service.components.addon.activateaddon.elements.SelectableOfferListItemView view) {
    }
    public void open(com.meldalio.oneapp.service.components.addon.semlessactivateaddon.SeamlessActivateAddonActivity activity) {
    }
    public void open(com.meldalio.oneapp.service.components.dashboard.connectservice.listitems.ConnectServiceListItemView view) {
    }
    public void open(com.meldalio.oneapp.service.components.dashboard.secondaryservice.SecondaryServiceAdapter view) {
    }
    public void open(com.meldalio.oneapp.service.components.dashboard.secondaryservicepackage.SecondaryServicePackageAdapter view) {
    }
    public void open(com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity activity) {
    }
    public void open(com.meldalio.oneapp.service.components.landing.activity.ManageAndConnectServiceActivity activity) {
    }
    public void open(com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup.ManageServiceConsumptionGroupView view) {
    }
    public void open(com.meldalio.oneapp.service.components.manageservice.components.fixedinternetselfcare.FixedInternetSelfCareFragment fragment) {
    }
    public void open(com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.manageconfiguration.ManageConfigurationItemView view) {
    }
    public void open(com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView view) {
    }
    public void open(com.meldalio.oneapp.service.components.manageservice.components.secondnumber.SecondNumberFragment fragment) {
    }
    public void open(com.meldalio.oneapp.service.components.serviceplansupgradewidget.ServicePlansUpgradeWidget view) {
    }
    public void open(com.meldalio.oneapp.service.components.transferdata.newtransfer.elements.EligibleServiceItemView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.AccountManagerInfoCard.AccountManagerInfoCardWidget view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.addon.activateaddon.elements.additionaldata.AddonAdditionalDataItemView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems.MonthFilterItemView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.changepassword.ChangePasswordFragment fragment) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.companyoverview.CompanyDetailsActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.companyservicessearch.CompanyServicesSearchActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.digitalbanking.DigitalBankingActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.esimmethods.EsimMethodsFragment fragment) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.esimswitch.EsimSwitchFragment fragment) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsFragment fragment) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.pendingchange.RoamingLimitChangePendingActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.seamlessactivationsuccess.SeamlessActivationSuccessActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.serviceoutage.ServiceOutageActivity activity) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.serviceplansupgrade.ServicePlansUpgradeListItemView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffPlanWebviewCard.TariffPlanWebViewListItemView view) {
    }
    public void dispatch(com.meldalio.oneapp.service.components.valueaddedservicelist.ValueAddedServiceListFragment fragment) {
        // Uses the service API built by hgwServiceApi(), which the eSIM info fragment and the
        // share-Wi-Fi presenter also use.
        fragment.mServiceApi = hgwServiceApi();
    }
    public void handle(com.meldalio.oneapp.service.components.balancedetails.elements.BalanceDetailListItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.balancedetails.elements.TotalBalanceListItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.calllist.calllistscreen.elements.EmptyCallListItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview.CallListFilterFragment fragment) {
    }
    public void handle(com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview.CallListFilterItem view) {
    }
    public void handle(com.meldalio.oneapp.service.components.companypinnedservicecard.CompanyPinnedServiceCardWidget view) {
    }
    public void handle(com.meldalio.oneapp.service.components.coupons.redeemcoupon.inputcouponcode.RedeemCouponActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.coupons.redeemcoupon.redeemcouponsuccess.RedeemCouponSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponlanding.SendCouponActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponsuccess.SendCouponSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.landing.elements.BundleHeaderItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.components.manageservice.components.admininfo.AdminContactInfoFragment fragment) {
    }
    public void handle(com.meldalio.oneapp.service.components.manageservice.components.fixedinternetwifisuccess.FixedInternetWifiSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.forwardingrules.ForwardingRuleItem view) {
    }
    public void handle(com.meldalio.oneapp.service.components.manageservice.components.secondnumber.contactexception.ContactExceptionFragment fragment) {
    }
    public void handle(com.meldalio.oneapp.service.components.planusagewidget.PlanUsageWidget view) {
    }
    public void handle(com.meldalio.oneapp.service.components.profilevalidate.validationsuccess.ValidationSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalFragment fragment) {
    }
    public void handle(com.meldalio.oneapp.service.components.removesharedservicesuccess.RemovedSharedServiceSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.serviceoutage.success.ServiceOutageSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.serviceslists.servicelistscard.ServiceItemFragment fragment) {
    }
    public void handle(com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment fragment) {
    }
    public void handle(com.meldalio.oneapp.service.components.tvchangepin.changepinsuccess.ChangePinSuccessActivity activity) {
    }
    public void handle(com.meldalio.oneapp.service.components.usagealertsforadmin.element.UsageAlertListItemView view) {
    }
    public void handle(com.meldalio.oneapp.service.elements.DefaultPaymentMethodCardView view) {
    }
    public void handle(com.meldalio.oneapp.service.elements.VasOptionItemView view) {
    }
    /**
     * The action overloads take nothing from the graph; calling them has no effect.
     */
    public void visit(ItemAction action) {
    }
    public void render(CardAction action) {
    }
    public void open(ListAction action) {
    }
    public void dispatch(ServiceAction action) {
    }
    public void handle(PageAction action) {
    }

    // --- Loyalty: the points a payment earns (the top-up's voucher and loyalty top-ups), from the loyalty API
    private final Provider<LoyaltyDataService> loyaltyDataServiceProvider = single(() -> new ApiProvider<>(environmentProvider.get(),
            retrofitBuilderProvider.get(), environmentProvider.get().getSetting11(), LoyaltyDataService.class).apiInterface);

    // --- Add-on activation: an offer's activation sheet (ActivateAddonFragment, opened by the
    // categories' offer rows) and the special offer's, both over BaseActivateAddonFragment.
    // ServiceScreenVisitor's methods.
    public void handle(com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonFragment fragment) {
        injectBaseActivateAddonFragment(fragment);
    }

    public void render(com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonFragment fragment) {
        injectBaseActivateAddonFragment(fragment);
    }

    /**
     * Both activation fragments are BaseActivateAddonFragments over ActivateAddonPresenterState.
     * The injector runs first, then the router is created with fragment.getActivity(), so the
     * fragment must already be attached when it is injected.
     */
    private void injectBaseActivateAddonFragment(
            com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment<ActivateAddonContract.ActivateAddonPresenterState> fragment) {
        injectBaseFragment(fragment);
        BaseActivateAddonFragmentInjector.<ActivateAddonContract.ActivateAddonPresenterState>create(serviceBuilderProvider::get,
                () -> new DateFormatUtil(languageServiceProvider.get()), environmentProvider, coreCipherToolProvider, HashUtil::new,
                alertManagerProvider).injectMembers(fragment);
        fragment.mRouter = new ActivateAddonPresenter(fragment.getActivity(), serviceBuilderProvider.get(),
                homeBuilderProvider.get(), paymentNavigatorProvider.get());
    }
}
