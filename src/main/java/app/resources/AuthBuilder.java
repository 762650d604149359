package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;

import app.AuthEventListener;
import app.UserProfileStore;
import dagger.Lazy;

/**
 * Builder of the auth feature's screens: it holds what their presenters, interactors and routers
 * are made from. AuthModule.provideAuthHandler builds it as the app's AuthSession.
 */
public class AuthBuilder implements AuthSession {
    protected final IAuthSettingsProvider cmsAuthSettings;
    protected final IGlobalSettingsProvider globSettingsProvider;
    protected final AnalyticsTracker analyticsTracker;
    protected final SessionStore loader;
    protected final AuthPresenter authPresenter;
    protected final Lazy<SettingNavigator> settingNavigator;
    protected final LanguageService languageService;
    protected final NameFormatter formatter;
    protected final AuthPreferences authPreferences;
    protected final UserProfileStore userProfileStore;
    protected final AccountSelection accountSelection;
    protected final Lazy<MenuIntentFactory> menuIntentFactory;
    protected final IMenuEventEmitter menuEventEmitter;
    protected final SettingCallback settingCallback;
    protected final AssetSource assetSource;
    protected final AnalyticsTracker2 analyticsTracker2;
    protected final ICmsDataManager cmsDataManager;
    protected final IAuthSettingsProvider authSettingsProvider;
    /**
     * Null when the CMS defines no usable RSA public key.
     */
    protected final AnalyticsConfig authCipherTool;
    protected final AnalyticsConfig cipherTool;
    protected final MqttConnectionFactory mqttConnectionFactory;
    protected final CacheManager cacheManager;
    protected final ContextualHelpFactory client;
    protected final AuthEventListener authEventListener;
    protected final Lazy<IBannerBuilder> bannerBuilder;
    protected final SearchFilterController searchFilterController;
    protected final AppEnvironment appEnvironment;
    protected final ISettingCmsSettingsProvider settingCmsSettingsProvider;
    protected final IConsentSettingsProvider consentSettingsProvider;
    protected final Prefs prefs;
    protected final Lazy<ScreenLockBuilder> screenLockBuilder;

    /**
     * The parameters follow AuthModule.provideAuthHandler; the auth cipher tool comes before the
     * core one.
     */
    public AuthBuilder(IAuthSettingsProvider cmsAuthSettings, IGlobalSettingsProvider globSettingsProvider,
                       AnalyticsTracker analyticsTracker, SessionStore loader, AuthPresenter authPresenter,
                       Lazy<SettingNavigator> settingNavigator, LanguageService languageService, NameFormatter formatter,
                       AuthPreferences authPreferences, UserProfileStore userProfileStore, AccountSelection accountSelection,
                       Lazy<MenuIntentFactory> menuIntentFactory, IMenuEventEmitter menuEventEmitter,
                       SettingCallback settingCallback, AssetSource assetSource, AnalyticsTracker2 analyticsTracker2,
                       ICmsDataManager cmsDataManager, IAuthSettingsProvider authSettingsProvider,
                       AnalyticsConfig authCipherTool, AnalyticsConfig cipherTool,
                       MqttConnectionFactory mqttConnectionFactory, CacheManager cacheManager, ContextualHelpFactory client,
                       AuthEventListener authEventListener, Lazy<IBannerBuilder> bannerBuilder,
                       SearchFilterController searchFilterController, AppEnvironment appEnvironment,
                       ISettingCmsSettingsProvider settingCmsSettingsProvider, IConsentSettingsProvider consentSettingsProvider,
                       Prefs prefs, Lazy<ScreenLockBuilder> screenLockBuilder) {
        this.cmsAuthSettings = cmsAuthSettings;
        this.globSettingsProvider = globSettingsProvider;
        this.analyticsTracker = analyticsTracker;
        this.loader = loader;
        this.authPresenter = authPresenter;
        this.settingNavigator = settingNavigator;
        this.languageService = languageService;
        this.formatter = formatter;
        this.authPreferences = authPreferences;
        this.userProfileStore = userProfileStore;
        this.accountSelection = accountSelection;
        this.menuIntentFactory = menuIntentFactory;
        this.menuEventEmitter = menuEventEmitter;
        this.settingCallback = settingCallback;
        this.assetSource = assetSource;
        this.analyticsTracker2 = analyticsTracker2;
        this.cmsDataManager = cmsDataManager;
        this.authSettingsProvider = authSettingsProvider;
        this.authCipherTool = authCipherTool;
        this.cipherTool = cipherTool;
        this.mqttConnectionFactory = mqttConnectionFactory;
        this.cacheManager = cacheManager;
        this.client = client;
        this.authEventListener = authEventListener;
        this.bannerBuilder = bannerBuilder;
        this.searchFilterController = searchFilterController;
        this.appEnvironment = appEnvironment;
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        this.consentSettingsProvider = consentSettingsProvider;
        this.prefs = prefs;
        this.screenLockBuilder = screenLockBuilder;
    }
}
