package app.resources;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.NotificationManagerCompat;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Data side of the launcher: fetches the start-up configuration, applies its versions to the CMS
 * data, decides whether a language must be chosen and whether a signed-in session exists, and
 * keeps the deep link the app was opened with for the home to dispatch.
 */
public final class LauncherInteractorImpl extends BaseInteractor<LauncherContracts.LauncherPresenter>
        implements LauncherContracts.LauncherInteractor {
    /**
     * The preferences file that keeps the app version that ran last, under LAST_VERSION.
     */
    static final String UPDATE_PREFERENCES = "AppUpdateInfo";
    static final String LAST_VERSION = "LAST_VERSION";

    private final Context context;
    private final InFlightActivityInjector launcherBuilder;
    private final AppEnvironment environment;
    private final SessionVariables sessionVariables;
    private Disposable startup;
    private long delay;
    private boolean loading;
    private boolean restartOnResume;
    private HomeFragment.TabType selectedTab;
    private Class<?> targetClass;

    public LauncherInteractorImpl(Context context, InFlightActivityInjector launcherBuilder, AppEnvironment environment,
                                  SessionVariables sessionVariables) {
        this.context = context.getApplicationContext();
        this.launcherBuilder = launcherBuilder;
        this.environment = environment;
        this.sessionVariables = sessionVariables;
    }

    /**
     * The screen the launcher opens once the session is known: the home for a signed-in user,
     * null while unknown or when the sign-in screens open.
     */
    @Override
    public Class<?> getTargetClass() {
        return targetClass;
    }

    /**
     * Keeps a deep link (a VIEW intent with data) as the pending navigation.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        if (!shouldHandleIntent(intent)) {
            return false;
        }
        sessionVariables.setPendingDeeplink(intent.getDataString());
        return true;
    }

    @Override
    public boolean hasPendingNavigation() {
        return sessionVariables.getPendingDeeplink() != null;
    }

    public void clearPendingNavigation() {
        sessionVariables.setPendingDeeplink(null);
    }

    @Override
    public boolean isOffline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    @Override
    public boolean isPushEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean isTablet() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Leaving the launcher cancels a running start-up.
     */
    @Override
    public void onBackPressed() {
        cancelStartup();
    }

    /**
     * A start-up running when the launcher goes to the background is cancelled and started again
     * on resume, so no screen opens while the app is not visible.
     */
    @Override
    public void onPause() {
        if (loading) {
            cancelStartup();
            restartOnResume = true;
        }
    }

    @Override
    public void onResume() {
        if (restartOnResume) {
            restartOnResume = false;
            scheduleRefresh(0L);
        }
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return handleIntent(intent);
    }

    /**
     * Chooses the home tab, by HomeFragment.TabType position, that the home opens with.
     */
    @Override
    public void onTabSelected(int i) {
        HomeFragment.TabType[] tabs = HomeFragment.TabType.values();
        selectedTab = i >= 0 && i < tabs.length ? tabs[i] : null;
    }

    /**
     * Starts the start-up after the given delay, or after the delay set by setDelay when that is
     * longer; a start-up already running is cancelled first.
     */
    @Override
    public void scheduleRefresh(long delayMillis) {
        cancelStartup();
        setLoading(true);
        startup = Single.timer(Math.max(delayMillis, delay), TimeUnit.MILLISECONDS)
                .flatMap(tick -> launcherBuilder.launcherStateHolder.get()
                        .fetchStartupConfig(environment.getEnvironmentName(), environment.getAppVersion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    setLoading(false);
                    mPresenter.showStartupConfig(config);
                }, error -> {
                    setLoading(false);
                    mPresenter.showError(error);
                });
        mCompositeDisposable.add(startup);
    }

    /**
     * The shortest time, in milliseconds, the start-up waits before its first request.
     */
    @Override
    public void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        mPresenter.showProgress(loading);
    }

    @Override
    public boolean shouldHandleIntent(Intent intent) {
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null;
    }

    private void cancelStartup() {
        if (startup != null && !startup.isDisposed()) {
            startup.dispose();
            mCompositeDisposable.remove(startup);
            setLoading(false);
        }
    }

    /**
     * Brings the CMS configuration and the translations to the versions the start-up
     * configuration names. A failed update is reported to the CMS data manager and does not stop
     * the start.
     */
    public Completable applyConfig(StartupConfig config) {
        ICmsDataManager cmsDataManager = launcherBuilder.cmsDataManager.get();
        // updateAppMetaConfigs emits once and never completes, so only its first item is awaited.
        return Completable.fromAction(cmsDataManager::loadStoredConfig)
                .andThen(Completable.defer(() -> cmsDataManager.updateAppMetaConfigs(config.getConfigVersion()).take(1).ignoreElements()))
                .andThen(Completable.defer(() -> cmsDataManager.updateTranslationDiffs(config.getTranslationVersion())))
                .doOnError(cmsDataManager::updateAppMetaConfigsFailed)
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * After an update (another app version ran last), what is new in this version; nothing on a
     * first start or when this version ran before. The version is remembered as the last one run.
     */
    public Maybe<AppUpdateInfo> loadAppUpdateInfo() {
        SharedPreferences preferences = context.getSharedPreferences(UPDATE_PREFERENCES, Context.MODE_PRIVATE);
        String lastVersion = preferences.getString(LAST_VERSION, null);
        String version = environment.getAppVersion();
        preferences.edit().putString(LAST_VERSION, version).apply();
        if (lastVersion == null || lastVersion.equals(version)) {
            return Maybe.empty();
        }
        return launcherBuilder.launcherStateHolder.get()
                .fetchAppUpdateInfo(launcherBuilder.languageService.get().getCmsTranslationCode(), environment.getTenantId())
                .toMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The contextual help content of the screens, in the app's language.
     */
    public Single<ContextualHelpResponse> loadContextualHelp() {
        return launcherBuilder.helpCategoryService.get()
                .getContextualHelp(launcherBuilder.languageService.get().getCmsTranslationCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void keepContextualHelp(ContextualHelpResponse contextualHelpResponse) {
        launcherBuilder.contextualHelpProvider.get().setContextualHelp(contextualHelpResponse);
    }

    /**
     * True on a first start when the CMS offers more than one app language.
     */
    public boolean isLanguageChoiceRequired() {
        if (launcherBuilder.consentPreferences.get().getLanguage() != null) {
            return false;
        }
        ICmsSettings settings = launcherBuilder.cmsSettingsProvider.getCmsSettings();
        return settings != null && settings.isEnableChangeAppLanguage()
                && settings.getSupportedLanguages() != null && settings.getSupportedLanguages().size() > 1;
    }

    /**
     * Switches the app to the language and stores it as the user's choice.
     */
    public void applyLanguage(ISupportedLanguagesSettings language) {
        LanguageService languageService = launcherBuilder.languageService.get();
        languageService.setLanguage(language.getIsoCode(), language.getCode(), language.getCountryCode());
        launcherBuilder.consentPreferences.get().setIsoCode(language.getIsoCode());
        launcherBuilder.consentPreferences.get().setLanguage(languageService.getCurrentLanguage());
    }

    /**
     * Stores the current language as the user's choice when none was picked explicitly.
     */
    public void keepCurrentLanguage() {
        ConsentPreferences preferences = launcherBuilder.consentPreferences.get();
        if (preferences.getLanguage() == null) {
            LanguageService languageService = launcherBuilder.languageService.get();
            preferences.setIsoCode(languageService.getLanguage());
            preferences.setLanguage(languageService.getCurrentLanguage());
        }
    }

    /**
     * Emits the user's services when a signed-in session can be refreshed, and completes empty
     * when there is no session.
     */
    public Maybe<AssetSource.AssetLists> loadSession(ConsentStream<StreamData<AssetSource.AssetLists>> stream) {
        return Maybe.fromCallable(() -> {
                    try {
                        String token = launcherBuilder.serviceLocator.get().refreshToken();
                        return token == null || token.isEmpty() ? Boolean.FALSE : Boolean.TRUE;
                    } catch (TokenRefreshException e) {
                        return Boolean.FALSE;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(signedIn -> signedIn)
                .flatMap(signedIn -> launcherBuilder.assetSource.get().loadAssets(stream, true).firstElement())
                .doOnSuccess(assets -> targetClass = componentClass(getHomeIntent()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The home, opened on the tab chosen with onTabSelected when there is one.
     */
    public Intent getHomeIntent() {
        Intent intent = launcherBuilder.menuIntentFactory.get().createHomeIntent(context);
        if (selectedTab != null) {
            intent.putExtra(HomeBuilder.EXTRA_TAB, selectedTab.name());
        }
        return intent;
    }

    private Class<?> componentClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
