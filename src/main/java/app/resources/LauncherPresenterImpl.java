package app.resources;

import android.content.Intent;

import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.telekomme.R;

/**
 * Runs the app start on the launcher: start-up configuration, app-block dialogs, the first-run
 * language choice, then the home for a signed-in user or the sign-in screens otherwise. Every
 * step is posted to the LauncherStateHolder, which the launcher screen renders.
 */
public final class LauncherPresenterImpl
        extends BasePresenter<LauncherContracts.LauncherView, LauncherContracts.LauncherRouter, LauncherInteractorImpl>
        implements LauncherContracts.LauncherPresenter {
    private final LauncherStateHolder stateHolder;
    private final LanguageService languageService;
    private final SessionVariables sessionVariables;
    private boolean active;

    public LauncherPresenterImpl(LauncherContracts.LauncherView view, LauncherContracts.LauncherRouter router,
                                 LauncherInteractorImpl interactor, LauncherStateHolder stateHolder,
                                 LanguageService languageService, SessionVariables sessionVariables) {
        super(view, router, interactor);
        this.stateHolder = stateHolder;
        this.languageService = languageService;
        this.sessionVariables = sessionVariables;
    }

    @Override
    public void onCreate() {
        active = true;
        mView.initViews();
        mView.setupToolbar();
        mInteractor.handleIntent(mView.getIntent());
        mInteractor.scheduleRefresh(0L);
    }

    @Override
    public void onResume() {
        mInteractor.onResume();
    }

    @Override
    public void onPause() {
        mInteractor.onPause();
    }

    @Override
    public void onDestroy() {
        active = false;
        mInteractor.destroy();
    }

    /**
     * Drops the deep link kept for after the start.
     */
    @Override
    public void clearData() {
        mInteractor.clearPendingNavigation();
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public ConsentStream<Pair<AssetSource.AssetLists, StartupConfig>> observeConfig() {
        return new ProgressStream<>();
    }

    @Override
    public ConsentStream<StreamData<AssetSource.AssetLists>> observeStreamData() {
        return new ProgressStream<>();
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void navigateTo(Intent intent, boolean flag) {
        mRouter.startActivity(intent, mInteractor.getTargetClass());
        if (flag) {
            mRouter.finishLauncher();
        }
    }

    /**
     * Starts the start-up again after the given number of milliseconds.
     */
    @Override
    public void setTimeout(long timeout) {
        mInteractor.scheduleRefresh(timeout);
    }

    /**
     * Keeps the update information for the home, which shows it.
     */
    @Override
    public void showAppUpdate(AppUpdateInfo appUpdateInfo) {
        sessionVariables.setAppUpdateInfo(appUpdateInfo);
    }

    /**
     * The launcher's own steps are done: the home opens for a signed-in user with services, the
     * sign-in screens otherwise.
     */
    @Override
    public void showContent() {
        mInteractor.keepCurrentLanguage();
        // The information outlives the launcher, which may close before it arrives.
        mInteractor.loadAppUpdateInfo().subscribe(this::showAppUpdate, ErrorLogger::log);
        mInteractor.loadContextualHelp().subscribe(this::showContextualHelp, ErrorLogger::log);
        showProgress(true);
        mCompositeDisposable.add(mInteractor.loadSession(observeStreamData())
                .subscribe(assets -> showSession(assets, stateHolder.getStartupConfig()),
                        this::showError,
                        () -> {
                            showProgress(false);
                            mRouter.showWelcome();
                        }));
    }

    /**
     * Keeps the contextual help for the screens that show it.
     */
    @Override
    public void showContextualHelp(ContextualHelpResponse contextualHelpResponse) {
        mInteractor.keepContextualHelp(contextualHelpResponse);
    }

    @Override
    public void showError(Throwable error) {
        stateHolder.post(new LauncherEvent(LauncherEvent.Type.FAILED, error));
        int message = mInteractor.isOffline() ? R.string.launcher_error_offline : R.string.launcher_error_message;
        mView.showDialog(mRouter.createAlertDialog(languageService.getString(R.string.launcher_error_title),
                languageService.getString(message), languageService.getString(R.string.launcher_error_retry), false));
    }

    @Override
    public void showException(Throwable throwable) {
        Logger.error(throwable);
        showError(throwable);
    }

    /**
     * Switches to the language the user picked and shows the launcher in it.
     */
    @Override
    public void showLanguageSettings(ISupportedLanguagesSettings iSupportedLanguagesSettings) {
        mInteractor.applyLanguage(iSupportedLanguagesSettings);
        mView.refreshUi();
    }

    @Override
    public void showMessage(String message) {
        mView.showDialog(mRouter.createInfoDialog(message));
    }

    @Override
    public void showProgress(boolean visible) {
        stateHolder.post(new LauncherEvent(visible ? LauncherEvent.Type.LOADING : LauncherEvent.Type.IDLE));
    }

    @Override
    public void showSession(AssetSource.AssetLists assetLists, StartupConfig startupConfig) {
        showProgress(false);
        navigateTo(mInteractor.getHomeIntent(), true);
    }

    /**
     * A force update or a maintenance stops the start with its dialog; otherwise the configuration
     * is applied and the start goes on, through the language choice on a first start.
     */
    @Override
    public void showStartupConfig(StartupConfig startupConfig) {
        if (startupConfig.isForceUpdate()) {
            stateHolder.post(new LauncherEvent(LauncherEvent.Type.BLOCKED));
            mView.showDialog(InFlightActivityInjector.newForceUpdateDialog(startupConfig.getMessage(),
                    startupConfig.getUpdateUrl(), null, true));
            return;
        }
        if (startupConfig.isMaintenance()) {
            stateHolder.post(new LauncherEvent(LauncherEvent.Type.BLOCKED));
            mView.showDialog(InFlightActivityInjector.newGlobalMaintenanceDialog(startupConfig.getMessage()));
            return;
        }
        showProgress(true);
        mCompositeDisposable.add(mInteractor.applyConfig(startupConfig).subscribe(() -> {
            if (mInteractor.isLanguageChoiceRequired()) {
                stateHolder.post(new LauncherEvent(LauncherEvent.Type.LANGUAGE_REQUIRED));
                mRouter.showLanguageSelection();
            } else {
                showContent();
            }
        }));
    }

    /**
     * Posts LOADING while the stream it is composed into runs, and IDLE when it ends.
     */
    private final class ProgressStream<T> implements ConsentStream<T> {
        @Override
        public io.reactivex.ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
            return upstream.doOnSubscribe(d -> showProgress(true)).doFinally(() -> showProgress(false));
        }

        @Override
        public io.reactivex.SingleSource<T> apply(io.reactivex.Single<T> upstream) {
            return upstream.doOnSubscribe(d -> showProgress(true)).doFinally(() -> showProgress(false));
        }

        @Override
        public io.reactivex.MaybeSource<T> apply(io.reactivex.Maybe<T> upstream) {
            return upstream.doOnSubscribe(d -> showProgress(true)).doFinally(() -> showProgress(false));
        }

        @Override
        public io.reactivex.CompletableSource apply(io.reactivex.Completable upstream) {
            return upstream.doOnSubscribe(d -> showProgress(true)).doFinally(() -> showProgress(false));
        }
    }
}
