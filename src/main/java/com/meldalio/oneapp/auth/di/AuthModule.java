/*
 * Dagger module that wires the authentication layer. AuthPreferences, built over a SecureStorage
 * named after the app package, is the shared base: AuthNavigator wraps it, and LoginService and
 * PinService receive that navigator. AuthPresenter combines those services with
 * MsisdnRecognitionService, a DefaultAuthState and many app-wide collaborators. AuthBuilder,
 * exposed as AuthSession, in turn takes the presenter, the preferences and an RSA cipher tool
 * derived from the CMS auth settings. No provider carries a scope annotation, so Dagger calls each
 * one again for every injection and each consumer gets fresh instances.
 */
package com.meldalio.oneapp.auth.di;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

import dagger.Lazy;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

import app.resources.AnalyticsConfig;
import app.resources.AnalyticsTracker;
import app.resources.AnalyticsTracker2;
import app.resources.ActivityStack;
import retrofit2.Retrofit;
import app.resources.AccountSelection;
import app.resources.AppEnvironment;
import app.resources.AppLifecycle;
import app.resources.AssetSource;
import app.resources.AuthBuilder;
import app.AuthEventListener;
import app.resources.AuthNavigator;
import app.resources.AuthPreferences;
import app.resources.AuthPresenter;
import app.resources.AuthSession;
import app.AuthState;
import app.resources.CmsSource;
import app.resources.ContextualHelpFactory;
import app.resources.SessionStore;
import app.DefaultAuthState;
import app.resources.LanguageService;
import app.resources.LoginService;
import app.resources.Logger;
import app.resources.MenuIntentFactory;
import app.resources.MqttConnectionFactory;
import app.resources.MqttTopics;
import app.resources.MsisdnRecognitionService;
import app.resources.NameFormatter;
import app.NetworkMonitor;
import app.resources.PinService;
import app.resources.Prefs;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenContracts.ScreenRouter;
import app.resources.SearchFilterController;
import app.SecureStorage;
import app.resources.ServiceLocator;
import app.resources.SessionManager;
import app.resources.SessionManager2;
import app.resources.SessionVariables;
import app.resources.SettingCallback;
import app.resources.SettingNavigator;
import app.UserProfileStore;

import app.resources.CacheManager;

@Module
public class AuthModule {

    /**
     * Pure constructor pass-through, so the argument order must match AuthPresenter's constructor
     * exactly. The Lazy parameters screenRouter and cmsDataManager are not resolved here; those
     * objects are built only when the presenter first calls get() on them.
     */
    @Provides
    public AuthPresenter provideAuthManager(AuthPreferences authStorage, LoginService loginService,
                                            PinService pinService, MsisdnRecognitionService msisdnService,
                                            AuthState authState, SessionManager sessionManager,
                                            AnalyticsTracker tracker, Context ctx, SessionManager2 sessionManager2,
                                            AppEnvironment appEnvironment,
                                            NetworkMonitor networkMonitor,
                                            CacheManager cacheManager,
                                            IMenuDataManager menuDataManager,
                                            AnalyticsTracker2 analyticsTracker2,
                                            ActivityStack activityStack,
                                            AuthEventListener authEventListener,
                                            IBannerDataManager bannerDataManager,
                                            SessionVariables sessionVariables,
                                            IHelpAndSupportSettingsProvider supportSettingsProvider,
                                            Lazy<ScreenRouter> screenRouter,
                                            Lazy<ICmsDataManager> cmsDataManager,
                                            MqttTopics mqttTopics,
                                            @Named("CoreCipherTool") AnalyticsConfig cipherTool,
                                            IGlobalSettingsProvider settingsProvider) {

        return new AuthPresenter(authStorage, loginService, pinService, msisdnService, authState,
                sessionManager, tracker, ctx, sessionManager2, appEnvironment, networkMonitor, cacheManager,
                menuDataManager, analyticsTracker2, activityStack, authEventListener, bannerDataManager, sessionVariables,
                supportSettingsProvider, screenRouter, cmsDataManager, mqttTopics, cipherTool, settingsProvider);
    }

    @Provides
    public LoginService provideAuthService(AppEnvironment appEnvironment, Retrofit.Builder apiCallback,
                                           AuthPreferences authStorage, AuthNavigator navigator) {
        return new LoginService(appEnvironment, apiCallback, navigator);
    }

    /**
     * AccountSelection is wrapped in Lazy, so resolving it is deferred until PinService first
     * calls get().
     */
    @Provides
    public PinService provideAuthFlow(AppEnvironment appEnvironment, Retrofit.Builder apiCallback,
                                      AuthNavigator navigator, Lazy<AccountSelection> accountSelection) {
        return new PinService(appEnvironment, apiCallback, navigator, accountSelection);
    }

    @Provides
    public MsisdnRecognitionService provideAuthClient(AppEnvironment appEnvironment, Retrofit.Builder apiCallback) {
        return new MsisdnRecognitionService(appEnvironment, apiCallback);
    }

    /**
     * Unscoped, so each injection point asking for AuthState receives a separate DefaultAuthState
     * instance.
     */
    @Provides
    public AuthState provideDefaultAuthState() {
        return new DefaultAuthState();
    }

    /**
     * The storage name is the package name plus ".auth"; for example, package a.b gives a.b.auth.
     * The SessionManager2 is handed to SecureStorage, while the NameFormatter goes to
     * AuthPreferences.
     */
    @Provides
    public AuthPreferences provideAuthStorage(Context ctx, Gson gson, NameFormatter crypto, SessionManager2 sessionManager) {
        SecureStorage storage = new SecureStorage(ctx, ctx.getPackageName() + ".auth", "AUTH_STORAGE_KEY_PLACEHOLDER", sessionManager);
        return new AuthPreferences(storage, gson, crypto);
    }

    /**
     * The CmsSource binding is the injected AuthPreferences object itself, with no wrapper, so
     * AuthPreferences must implement CmsSource.
     */
    @Provides
    public CmsSource provideAuthDataSource(AuthPreferences preferences) {
        return preferences;
    }

    /**
     * Builds AuthBuilder bound as AuthSession. It receives both named cipher tools, AuthCipherTool
     * from provideAuthCipherTool below and CoreCipherTool, and IAuthSettingsProvider in two
     * constructor positions. Four dependencies are Lazy, deferring their construction until
     * AuthBuilder calls get(), and the argument order must match the constructor.
     */
    @Provides
    public AuthSession provideAuthHandler(IAuthSettingsProvider cmsAuthSettings,
                                          IGlobalSettingsProvider globSettingsProvider,
                                          AnalyticsTracker analyticsTracker, SessionStore loader,
                                          AuthPresenter authPresenter, Lazy<SettingNavigator> settingNavigator,
                                          LanguageService languageService, NameFormatter formatter, AuthPreferences authPreferences,
                                          UserProfileStore userProfileStore, AccountSelection accountSelection, Lazy<MenuIntentFactory> menuIntentFactory,
                                          IMenuEventEmitter menuEventEmitter, SettingCallback settingCallback, AssetSource assetSource,
                                          AnalyticsTracker2 analyticsTracker2, ICmsDataManager cmsDataManager,
                                          IAuthSettingsProvider authSettingsProvider,
                                          @Named("AuthCipherTool") AnalyticsConfig authCipherTool,
                                          @Named("CoreCipherTool") AnalyticsConfig cipherTool,
                                          MqttConnectionFactory mqttConnectionFactory, CacheManager cacheManager,
                                          ContextualHelpFactory client, AuthEventListener authEventListener,
                                          Lazy<IBannerBuilder> bannerBuilder, SearchFilterController searchFilterController,
                                          AppEnvironment appEnvironment,
                                          ISettingCmsSettingsProvider settingCmsSettingsProvider,
                                          IConsentSettingsProvider iConsentSettingsProvider, Prefs prefs, Lazy<ScreenLockBuilder> screenLockBuilder) {

        return new AuthBuilder(cmsAuthSettings, globSettingsProvider, analyticsTracker, loader, authPresenter, settingNavigator,
                languageService, formatter, authPreferences, userProfileStore, accountSelection, menuIntentFactory, menuEventEmitter,
                settingCallback, assetSource, analyticsTracker2, cmsDataManager, authSettingsProvider, authCipherTool, cipherTool,
                mqttConnectionFactory, cacheManager, client, authEventListener, bannerBuilder, searchFilterController,
                appEnvironment, settingCmsSettingsProvider, iConsentSettingsProvider, prefs, screenLockBuilder);

    }

    /**
     * Builds the RSA-based AnalyticsConfig from the CMS public key. It returns null instead of
     * throwing when the CMS auth settings are absent, when no RSA key is defined, or when key
     * handling fails with NoSuchAlgorithmException or InvalidKeySpecException, and each case is
     * logged first.
     */
    @Provides
    @Named("AuthCipherTool")
    public AnalyticsConfig provideAuthCipherTool(IAuthSettingsProvider authSettingsProvider, AppLifecycle lifecycle) {
        IAuthSettings authSettings = authSettingsProvider.getAuthSettings();
        if (authSettings == null) {
            Logger.warn("Encryption settings are not set in CMS config");
            return null;
        }
        try {
            // The missing-key check throws inside the try, so it shares the logging and null
            // return of the other failures. If hasRsaPublicKey is true but getRsaPublicKey returns
            // null, requireNonNull throws NullPointerException, which the catch does not list, so
            // it propagates to the caller.
            if (!authSettings.hasRsaPublicKey())
                throw new IllegalArgumentException("Undefined RSA public key");
            return AnalyticsConfig.create(lifecycle, Objects.requireNonNull(authSettings.getRsaPublicKey()));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * AuthNavigator depends only on the preferences; this is the navigator handed to LoginService
     * and PinService above.
     */
    @Provides
    public AuthNavigator provideAuthLocalStore(AuthPreferences preferences) {
        return new AuthNavigator(preferences);
    }

    /**
     * The ServiceLocator binding is the AuthPresenter instance itself, so AuthPresenter must
     * implement ServiceLocator.
     */
    @Provides
    public ServiceLocator provideAuthEntryPoint(AuthPresenter authManager) {
        return authManager;
    }
}
