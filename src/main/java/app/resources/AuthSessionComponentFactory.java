/*
 * Builds an AuthSession on demand. create takes an AuthModule and one provider per dependency, and
 * the private constructor only keeps them. Each get() pulls values from the providers in
 * provideAuthHandler's parameter order and hands them to that module method. Four dependencies are
 * passed as Dagger Lazy wrappers instead of resolved values, so they are built only when the
 * session first asks for them. No result is held, so every get() yields whatever a fresh
 * provideAuthHandler call returns, and a null result becomes a NullPointerException.
 */
package app.resources;

import com.meldalio.oneapp.auth.di.AuthModule;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;

import app.AuthEventListener;
import app.UserProfileStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSessionComponentFactory implements Factory {
  /**
   * Module whose provideAuthHandler does the construction on every get(). If it is null, get()
   * throws a NullPointerException.
   */
  private final AuthModule authModule;

  private final Provider<IAuthSettingsProvider> authSettingsProvider;

  private final Provider<IGlobalSettingsProvider> globalSettingsProvider;

  /**
   * Supplies an AnalyticsTracker, a different type from the AnalyticsTracker2 held in
   * analyticsTracker. It is passed third.
   */
  private final Provider<AnalyticsTracker> storageProvider;

  private final Provider<SessionStore> sessionStore;

  private final Provider<AuthPresenter> controller;

  /**
   * In get() this provider is wrapped with DoubleCheck.lazy. The SettingNavigator is fetched only
   * when the session first calls get() on that Lazy, and the same instance is returned for later
   * calls on the same Lazy.
   */
  private final Provider<SettingNavigator> settingNavigator;

  private final Provider<LanguageService> languageService;

  private final Provider<NameFormatter> nameFormatter;

  private final Provider<AuthPreferences> authPreferences;

  /**
   * Supplies a UserProfileStore, passed tenth.
   */
  private final Provider<UserProfileStore> authSettings;

  private final Provider<AccountSelection> accountSelection;

  private final Provider<MenuIntentFactory> menuIntentFactory;

  private final Provider<IMenuEventEmitter> menuEventEmitter;

  private final Provider<SettingCallback> settingCallback;

  private final Provider<AssetSource> assetSource;

  private final Provider<AnalyticsTracker2> analyticsTracker;

  private final Provider<ICmsDataManager> cmsDataManager;

  /**
   * firstAnalyticsConfig and secondAnalyticsConfig share the type AnalyticsConfig, so swapping
   * them in create, the constructor or get() still compiles. They are passed nineteenth and
   * twentieth, in this order.
   */
  private final Provider<AnalyticsConfig> firstAnalyticsConfig;

  private final Provider<AnalyticsConfig> secondAnalyticsConfig;

  private final Provider<MqttConnectionFactory> mqttConnectionFactory;

  private final Provider<CacheManager> cacheManager;

  /**
   * Supplies a ContextualHelpFactory, passed twenty-third.
   */
  private final Provider<ContextualHelpFactory> networkClient;

  /**
   * Supplies an AuthEventListener, passed twenty-fourth.
   */
  private final Provider<AuthEventListener> authConfig;

  /**
   * Passed as a Lazy in twenty-fifth position, so building the session does not by itself create
   * an IBannerBuilder.
   */
  private final Provider<IBannerBuilder> bannerBuilder;

  private final Provider<SearchFilterController> searchFilterController;

  /**
   * Supplies an AppEnvironment, passed twenty-seventh.
   */
  private final Provider<AppEnvironment> settingsStore;

  private final Provider<ISettingCmsSettingsProvider> settingCmsSettingsProvider;

  private final Provider<IConsentSettingsProvider> consentSettingsProvider;

  private final Provider<Prefs> prefs;

  private final Provider<ScreenLockBuilder> screenLockBuilder;

  /**
   * Only stores references; no provider's get() runs here. Constructing the factory therefore
   * builds no dependency, and a null provider shows up only when get() reads it.
   */
  private AuthSessionComponentFactory(final AuthModule authModule, final Provider<IAuthSettingsProvider> authSettingsProvider,
      final Provider<IGlobalSettingsProvider> globalSettingsProvider,
      final Provider<AnalyticsTracker> storageProvider,
      final Provider<SessionStore> sessionStore, final Provider<AuthPresenter> controller,
      final Provider<SettingNavigator> settingNavigator
      ,
      final Provider<LanguageService> languageService, final Provider<NameFormatter> nameFormatter,
      final Provider<AuthPreferences> authPreferences, final Provider<UserProfileStore> authSettings,
      final Provider<AccountSelection> accountSelection,
      final Provider<MenuIntentFactory> menuIntentFactory, final Provider<IMenuEventEmitter> menuEventEmitter,
      final Provider<SettingCallback> settingCallback
      ,
      final Provider<AssetSource> assetSource, final Provider<AnalyticsTracker2> analyticsTracker,
      final Provider<ICmsDataManager> cmsDataManager,
      final Provider<AnalyticsConfig> firstAnalyticsConfig,
      final Provider<AnalyticsConfig> secondAnalyticsConfig,
      final Provider<MqttConnectionFactory> mqttConnectionFactory,
      final Provider<CacheManager> cacheManager, final Provider<ContextualHelpFactory> networkClient,
      final Provider<AuthEventListener> authConfig,
      final Provider<IBannerBuilder> bannerBuilder, final Provider<SearchFilterController> searchFilterController,
      final Provider<AppEnvironment> settingsStore,
      final Provider<ISettingCmsSettingsProvider> settingCmsSettingsProvider,
      final Provider<IConsentSettingsProvider> consentSettingsProvider,
      final Provider<Prefs> prefs, final Provider<ScreenLockBuilder> screenLockBuilder) {
    this.authModule = authModule;
    this.authSettingsProvider = authSettingsProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.storageProvider = storageProvider;
    this.sessionStore = sessionStore;
    this.controller = controller;
    this.settingNavigator = settingNavigator;
    this.languageService = languageService;
    this.nameFormatter = nameFormatter;
    this.authPreferences = authPreferences;
    this.authSettings = authSettings;
    this.accountSelection = accountSelection;
    this.menuIntentFactory = menuIntentFactory;
    this.menuEventEmitter = menuEventEmitter;
    this.settingCallback = settingCallback;
    this.assetSource = assetSource;
    this.analyticsTracker = analyticsTracker;
    this.cmsDataManager = cmsDataManager;
    this.firstAnalyticsConfig = firstAnalyticsConfig;
    this.secondAnalyticsConfig = secondAnalyticsConfig;
    this.mqttConnectionFactory = mqttConnectionFactory;
    this.cacheManager = cacheManager;
    this.networkClient = networkClient;
    this.authConfig = authConfig;
    this.bannerBuilder = bannerBuilder;
    this.searchFilterController = searchFilterController;
    this.settingsStore = settingsStore;
    this.settingCmsSettingsProvider = settingCmsSettingsProvider;
    this.consentSettingsProvider = consentSettingsProvider;
    this.prefs = prefs;
    this.screenLockBuilder = screenLockBuilder;
  }

  /**
   * Public entry point. The raw Factory this class implements is handed out as
   * Factory<AuthSession> through unchecked conversion. Arguments go to the constructor by
   * position, so both parameter lists must keep the same order. A reorder of differently typed
   * parameters fails to compile, but a swap of the two AnalyticsConfig providers goes unnoticed.
   */
  public static Factory<AuthSession> create(final AuthModule authModule,
      final Provider<IAuthSettingsProvider> authSettingsProvider,
      final Provider<IGlobalSettingsProvider> globalSettingsProvider,
      final Provider<AnalyticsTracker> storageProvider,
      final Provider<SessionStore> sessionStore, final Provider<AuthPresenter> controller,
      final Provider<SettingNavigator> settingNavigator
      ,
      final Provider<LanguageService> languageService, final Provider<NameFormatter> nameFormatter,
      final Provider<AuthPreferences> authPreferences, final Provider<UserProfileStore> authSettings,
      final Provider<AccountSelection> accountSelection,
      final Provider<MenuIntentFactory> menuIntentFactory, final Provider<IMenuEventEmitter> menuEventEmitter,
      final Provider<SettingCallback> settingCallback
      ,
      final Provider<AssetSource> assetSource, final Provider<AnalyticsTracker2> analyticsTracker,
      final Provider<ICmsDataManager> cmsDataManager,
      final Provider<AnalyticsConfig> firstAnalyticsConfig,
      final Provider<AnalyticsConfig> secondAnalyticsConfig,
      final Provider<MqttConnectionFactory> mqttConnectionFactory,
      final Provider<CacheManager> cacheManager, final Provider<ContextualHelpFactory> networkClient,
      final Provider<AuthEventListener> authConfig,
      final Provider<IBannerBuilder> bannerBuilder, final Provider<SearchFilterController> searchFilterController,
      final Provider<AppEnvironment> settingsStore,
      final Provider<ISettingCmsSettingsProvider> settingCmsSettingsProvider,
      final Provider<IConsentSettingsProvider> consentSettingsProvider,
      final Provider<Prefs> prefs, final Provider<ScreenLockBuilder> screenLockBuilder) {
    return new AuthSessionComponentFactory(authModule, authSettingsProvider, globalSettingsProvider,
        storageProvider, sessionStore, controller, settingNavigator, languageService, nameFormatter, authPreferences, authSettings,
        accountSelection, menuIntentFactory, menuEventEmitter, settingCallback, assetSource, analyticsTracker, cmsDataManager, firstAnalyticsConfig,
        secondAnalyticsConfig, mqttConnectionFactory, cacheManager, networkClient, authConfig, bannerBuilder, searchFilterController, settingsStore,
        settingCmsSettingsProvider, consentSettingsProvider, prefs, screenLockBuilder);
  }

  /**
   * Each call reads the non-lazy providers afresh and calls provideAuthHandler anew; nothing is
   * kept between calls.
   */
  @Override
  public final Object get() {
    // Arguments must follow the parameter order of provideAuthHandler. authSettingsProvider is
    // read twice, first and again after cmsDataManager; these are separate get() calls, so whether
    // both return the same object depends on that provider's scope. settingNavigator,
    // menuIntentFactory, bannerBuilder and screenLockBuilder go through DoubleCheck.lazy, so get() is
    // not called on them here.
    AuthSession result = authModule.provideAuthHandler(this.authSettingsProvider.get(),
        this.globalSettingsProvider.get(),
        this.storageProvider.get(),
        this.sessionStore.get(), this.controller.get(), DoubleCheck.lazy(this.settingNavigator),
        this.languageService.get(),
        this.nameFormatter.get(), this.authPreferences.get(), this.authSettings.get(),
        this.accountSelection.get(), DoubleCheck.lazy(this.menuIntentFactory),
        this.menuEventEmitter.get(), this.settingCallback.get(),
        this.assetSource.get()
        , this.analyticsTracker.get(), this.cmsDataManager.get(), this.authSettingsProvider.get(),
        this.firstAnalyticsConfig.get(), this.secondAnalyticsConfig.get(),
        this.mqttConnectionFactory.get(),
        this.cacheManager.get(), this.networkClient.get(), this.authConfig.get(),
        DoubleCheck.lazy(this.bannerBuilder), this.searchFilterController.get(), this.settingsStore.get(),
        this.settingCmsSettingsProvider.get(),
        this.consentSettingsProvider.get(),
        this.prefs.get(), DoubleCheck.lazy(this.screenLockBuilder));
    // A null from provideAuthHandler is rejected here with a NullPointerException instead of being
    // handed on to whatever requested the AuthSession.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (AuthSession) result;
  }
}
