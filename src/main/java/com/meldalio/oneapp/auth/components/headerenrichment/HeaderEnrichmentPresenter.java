/*
 * Runs the automatic-login screen: on start it subscribes to a delayed login attempt. It picks
 * header-enrichment or IMSI login from the connectivity type and the enabled login methods, then
 * routes the outcome to access-restricted, profile PIN, asset lists, home, IMSI continuation or
 * finish. The chains are built by hand from RxJava operator classes, each passed through the
 * matching RxJavaPlugins assembly hook when one is set, just as the public operators would do. The
 * static methods take the presenter as an explicit argument and return the sources and results
 * these chains need. The skipPressed flag is shared between the skip button and the login paths,
 * so only the first of them acts, and onStop disposes the subscription made in onStart.
 */
package com.meldalio.oneapp.auth.components.headerenrichment;

import android.util.Log;

import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.utils.exceptions.PermissionsAreNotGranted;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.security.auth.login.LoginException;

import app.resources.AssetSource;
import app.resources.HeaderEnrichmentContract;
import app.resources.PermissionChecker;
import app.resources.DelayedRetryMapper;
import app.resources.AutomaticLoginErrorConsumer;
import app.resources.AutomaticLoginCompleteAction;
import app.resources.DelayedStartSupplier;
import app.resources.PermissionMapper;
import app.resources.RetryPredicate;
import app.resources.LoginErrorMapper;
import app.resources.LoginFlowMapper;
import app.resources.ImsiResultMapper;
import app.resources.LoginResultMapper;
import app.resources.LoginResult;
import app.resources.ErrorScreen;
import app.resources.BasePresenter;
import app.resources.AnalyticsTracker;
import app.resources.ConsentStream;
import app.resources.AttemptTracker;
import app.resources.AnalyticsTracker2;
import app.resources.LoginType;
import app.resources.AnalyticsEvent;
import app.resources.MqttConnectionFactory;
import app.resources.DetailsViewFactory;
import app.resources.ActionScreen;
import app.resources.Action;
import app.resources.SettingCallback;
import io.reactivex.CompletableTransformer;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.resources.StringUtils2;
import app.resources.Logger3;

public final class HeaderEnrichmentPresenter extends BasePresenter<HeaderEnrichmentContract.View, HeaderEnrichmentContract.Router, HeaderEnrichmentContract.Interactor>
        implements HeaderEnrichmentContract.Presenter {

    /**
     * Used here only for getConnectivityType, whose value selects the login method in
     * loginWithAvailableMethod: 2 leads to automatic login, 1 to IMSI, anything else to
     * NoInternetException.
     */
    protected final AnalyticsTracker connectivityProvider;
    protected final PermissionChecker permissionChecker;
    /**
     * Supplies the runnable for the asset filter after a successful login, and its isRunning state
     * decides whether secondary items may be shown.
     */
    protected final SettingCallback accessChecker;
    protected final AnalyticsTracker2 analytics;
    protected final IAuthSettings authSettings;
    protected final IGlobalSettings globalSettings;
    /**
     * Loads the asset lists once a header-enrichment login succeeds without a restricted or
     * profile PIN result.
     */
    protected final AssetSource loginUseCase;
    /**
     * Its storage map records "headerEnrichment" under LAST_LOGIN_METHOD whenever
     * handleLoginResult accepts a non-failure result.
     */
    protected final MqttConnectionFactory loginStorage;
    /**
     * Set in onStart and disposed and cleared in onStop, so each start owns exactly one running
     * attempt.
     */
    protected Disposable retrySubscription;

    /**
     * Claims the screen's outcome: the skip button and each successful login path claim it, and
     * whoever loses the race backs off.
     */
    private final AtomicBoolean skipPressed = new AtomicBoolean(false);

    /**
     * Default constructor.
     *
     * @param view              is needed for base class setup.
     * @param interactor        is needed for base class setup.
     * @param router            is needed for base class setup.
     * @param connectivityProvider to check internet connectivity
     * @param permissionChecker to check permission
     * @param authSettings      to check auth settings for login methods
     * @param analytics         for tracking
     */
    public HeaderEnrichmentPresenter(HeaderEnrichmentContract.View view, HeaderEnrichmentContract.Interactor interactor,
            HeaderEnrichmentContract.Router router, AnalyticsTracker connectivityProvider,
            PermissionChecker permissionChecker, SettingCallback accessChecker,
            AssetSource loginUseCase, AnalyticsTracker2 analytics,
            IAuthSettings authSettings, IGlobalSettings globalSettings,
            MqttConnectionFactory loginStorage) {
        super(view, router, interactor);
        this.connectivityProvider = connectivityProvider;
        this.permissionChecker = permissionChecker;
        this.accessChecker = accessChecker;
        this.analytics = analytics;
        this.authSettings = authSettings;
        this.globalSettings = globalSettings;
        this.loginUseCase = loginUseCase;
        this.loginStorage = loginStorage;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start so a screen that was skipped or logged in before can run a fresh
        // attempt after a restart.
        skipPressed.set(false);

        if (authSettings.isSkipAutomaticLoginEnabled()) {
            // The timeout from the auth settings is handed to the view, which decides when the
            // skip button appears.
            mView.showSkipAutomaticLoginButton(authSettings.getShowSkipAutomaticLoginButtonTimeout());
        }
        Observable startSignal = Observable.create(DelayedStartSupplier.INSTANCE);
        DelayedRetryMapper retryMapper = new DelayedRetryMapper(this);
        // The explicit null check and hook lookup below do what Observable.flatMapCompletable
        // would do internally.
        ObjectHelper.requireNonNull(retryMapper, "mapper is null");
        // delayErrors is false, so the first error from a mapped completable ends the whole retry
        // completable.
        Completable retry = new ObservableFlatMapCompletableCompletable<>(startSignal, retryMapper, false);
        Function completableHook = RxJavaPlugins.getOnCompletableAssembly();
        Completable hookedRetry = completableHook != null ? RxJavaPlugins.onAssembly((Completable) retry) : retry;
        // The retry completable is passed through an ActionScreen transformer built with the view
        // context and the "Action.DelayedAutoRetry" action, and the resulting subscription is kept
        // so onStop can dispose it.
        retrySubscription = Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(
                new ActionScreen<>(mView.getViewContext(), new Action("Action.DelayedAutoRetry", "2")),
                "transformer is null")).apply(hookedRetry))
                .subscribe(AutomaticLoginCompleteAction.INSTANCE, new AutomaticLoginErrorConsumer(this));
    }

    /**
     * Executes IMSI.
     */
    private Completable performImsiLogin() {
        // Counted under the class name, the same key loginWithAvailableMethod increments and
        // onSkipAutomaticLogin reads, so IMSI and automatic attempts add to one count.
        AttemptTracker.getInstance().increment(getClass().getName());
        // flatMap runs with unbounded concurrency and the default buffer size; a mapped error is
        // not delayed.
        Observable permissionResult = permissionChecker.requestPermission("android.permission.READ_PHONE_STATE")
                .flatMap(RetryPredicate.INSTANCE, false, Integer.MAX_VALUE, Observable.bufferSize());
        PermissionMapper permissionMapper = new PermissionMapper(this);
        ObjectHelper.requireNonNull(permissionMapper, "mapper is null");
        // Each item of the permission stream is turned into a completable by PermissionMapper, and
        // the merged completable finishes when the stream and all those completables finish.
        ObservableFlatMapCompletableCompletable imsiLogin = new ObservableFlatMapCompletableCompletable<>(permissionResult, permissionMapper, false);
        Function completableHook = RxJavaPlugins.getOnCompletableAssembly();
        if (completableHook != null) {
            return RxJavaPlugins.onAssembly((Completable) imsiLogin);
        }
        return imsiLogin;
    }

    @Override
    public void onSkipAutomaticLogin() {
        if (!skipPressed.compareAndSet(false, true)) {
            return;
        }
        // The flag is set atomically with the check, then automatic login is cancelled, the
        // attempt count is reported and the screen finishes.
        mInteractor.cancelAutomaticLogin();

        AnalyticsEvent skipEvent = new AnalyticsEvent();
        skipEvent.params.put("label", "Automatic Login");
        // The count reported is every attempt made since the tracker was last reset for this class
        // name, not only attempts from this start.
        String count = String.valueOf(AttemptTracker.getInstance().getCount(getClass().getName()));
        skipEvent.params.put("count", count);

        analytics.trackEvent("skip_auto_login", skipEvent);

        mRouter.finish();
    }

    @Override
    public ConsentStream<String> getErrorMessageScreen() {
        // Builds the same error screen as getErrorScreen, keyed on "errorResponse", differing only
        // in the element type it accepts.
        return new ErrorScreen<>(mView.getViewContext(), null, LegacyAppMessageActivity.class, "errorResponse", globalSettings);
    }

    @Override
    public ConsentStream<LoginResult> getErrorScreen() {
        return new ErrorScreen<LoginResult>(mView.getViewContext(), null, LegacyAppMessageActivity.class, "errorResponse", globalSettings);
    }

    @Override
    public ConsentStream<String> getCloseHostAction() {
        return new ActionScreen<>(mView.getViewContext(), new Action("Action.CloseHost"));
    }

    @Override
    public ConsentStream<LoginResult> getCloseHostResult() {
        return new ActionScreen<LoginResult>(mView.getViewContext(), new Action("Action.CloseHost"));
    }

    @Override
    public String getErrorMessage(Throwable error) {
        // Yields three outcomes: a Retrofit error with a non-empty message returns that message,
        // one with a null or empty message returns "", and any other error (or a missing
        // errorResponse) returns null.
        if (error instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) error;
            if (exception.errorResponse != null) {
                String message = exception.errorResponse.getMessage();
                if (message == null || message.isEmpty()) {
                    return "";
                }
                return exception.errorResponse.getMessage();
            }
        }
        return null;
    }

    /**
     * Stops all Presenter operations.
     * Releases all no longer needed resources.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Disposing cancels a login still in flight; clearing the field makes a second onStop
        // harmless.
        if (retrySubscription != null) {
            retrySubscription.dispose();
        }
        retrySubscription = null;
    }

    /**
     * Carries no message; raised when the connectivity type is neither 1 nor 2.
     */
    protected static class NoInternetException extends IOException {
    }

    /**
     * Carries no message; raised when the login method matching the connectivity type is disabled
     * in the auth settings.
     */
    protected static class LoginMethodNotAllowed extends IOException {
    }

    public static void doNothing() {
    }

    public static void emitEmptyEvent(ObservableEmitter emitter) {
        // Emits one new Object and does not complete, so one item reaches the downstream for each
        // subscription.
        emitter.onNext(new Object());
    }

    public static CompletableSource loginWithAvailableMethod(HeaderEnrichmentPresenter presenter) {
        // The connectivity type is read once here and again for the second comparison. For
        // example, type 2 with automatic authentication disabled fails with LoginMethodNotAllowed,
        // and IMSI is not tried on this path.
        if (presenter.connectivityProvider.getConnectivityType().intValue() == 2) {
            Logger3.log("AutomaticLoginEnabled: %s", presenter.authSettings.getMethodsSettings().getLoginMethods().isAutomaticAuthenticationEnabled());
            if (presenter.authSettings.getMethodsSettings().getLoginMethods().isAutomaticAuthenticationEnabled()) {
                AttemptTracker.getInstance().increment(presenter.getClass().getName());
                Single automaticLogin = presenter.mInteractor.getAutomaticLogin();
                LoginResultMapper resultMapper = new LoginResultMapper(presenter);
                ObjectHelper.requireNonNull(resultMapper, "mapper is null");
                // Each automatic-login result is mapped by LoginResultMapper into another Single
                // before anything else sees it.
                Single mappedLogin = new SingleFlatMap<>(automaticLogin, resultMapper);
                Function mapHook = RxJavaPlugins.getOnSingleAssembly();
                Single hookedMappedLogin = mapHook != null ? RxJavaPlugins.onAssembly((Single) mappedLogin) : mappedLogin;
                Scheduler scheduler = AndroidSchedulers.mainThread();
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                // From here on, results and errors are delivered on the Android main thread, so
                // the flow and error mappers below can touch the view and router.
                Single observedLogin = new SingleObserveOn<>(hookedMappedLogin, scheduler);
                Function observeHook = RxJavaPlugins.getOnSingleAssembly();
                Single hookedObservedLogin = observeHook != null ? RxJavaPlugins.onAssembly((Single) observedLogin) : observedLogin;
                LoginFlowMapper flowMapper = new LoginFlowMapper(presenter);
                ObjectHelper.requireNonNull(flowMapper, "mapper is null");
                // The mapped result is turned into a completable by LoginFlowMapper, which ends
                // the chain on success.
                Completable loginFlow = new SingleFlatMapCompletable<>(hookedObservedLogin, flowMapper);
                Function flowHook = RxJavaPlugins.getOnCompletableAssembly();
                Completable hookedLoginFlow = flowHook != null ? RxJavaPlugins.onAssembly((Completable) loginFlow) : loginFlow;
                LoginErrorMapper errorMapper = new LoginErrorMapper(presenter);
                ObjectHelper.requireNonNull(errorMapper, "errorMapper is null");
                // Any error from the flow above, including the failure errors raised in
                // handleLoginResult, is replaced by whatever completable LoginErrorMapper returns.
                Completable resumedLoginFlow = new CompletableResumeNext(hookedLoginFlow, errorMapper);
                Function resumeHook = RxJavaPlugins.getOnCompletableAssembly();
                return resumeHook != null ? RxJavaPlugins.onAssembly((Completable) resumedLoginFlow) : resumedLoginFlow;
            } else {
                return Completable.error(new LoginMethodNotAllowed());
            }
        } else if (presenter.connectivityProvider.getConnectivityType().intValue() == 1) {
            Logger3.log("isImsiEnabled: %s", presenter.authSettings.getMethodsSettings().getLoginMethods().isImsiEnabled());
            if (presenter.authSettings.getMethodsSettings().getLoginMethods().isImsiEnabled()) {
                return presenter.performImsiLogin();
            } else {
                return Completable.error(new LoginMethodNotAllowed());
            }
        } else {
            // Reached for any connectivity type other than 1 or 2.
            return Completable.error(new NoInternetException());
        }
    }

    public static void handleRetryError(HeaderEnrichmentPresenter presenter, Throwable error) {
        Logger3.log(error);
        // Any error in the retry chain ends the screen after logging it.
        presenter.mRouter.finish();
    }

    public static SingleSource handleLoginResult(HeaderEnrichmentPresenter presenter, LoginResult result) {
        // Progress is hidden for every result, including failure and the skip case.
        presenter.mView.hideProgress();
        Logger3.log("Success msisdn: %b", result);
        // If the skip button already claimed the outcome, the result is dropped as an error so no
        // navigation follows.
        if(presenter.skipPressed.get()) {
            return Single.error(new Throwable("Skip button clicked"));
        }
        if (result == LoginResult.FAILURE) {
            // LoginException is the signal handleLoginError uses to fall back to IMSI login.
            return Single.error(new LoginException());
        }

        // A restricted result records the method but neither claims skipPressed nor tracks
        // analytics events.
        if (result == LoginResult.ACCESS_RESTRICTED) {
            presenter.loginStorage.storage.put("LAST_LOGIN_METHOD", "headerEnrichment");
            return Single.just(LoginResult.ACCESS_RESTRICTED);
        } else if (result == LoginResult.ACCESS_PROFILEPIN) {
            // Claiming the flag here means a skip tap arriving later returns early, and a tap that
            // won the race turns this result into an error.
            if (!presenter.skipPressed.compareAndSet(false, true)) {
                return Single.error(new Throwable("Skip button clicked"));
            }
            presenter.loginStorage.storage.put("LAST_LOGIN_METHOD", "headerEnrichment");
            // Three events are tracked in order, each labelled with the header-enrichment login
            // type name.
            AnalyticsEvent optionSelectedEvent = new AnalyticsEvent();
            optionSelectedEvent.params.put("label", LoginType.headerEnrichment.name());
            presenter.analytics.trackEvent("login_option_selected", optionSelectedEvent);
            AnalyticsEvent detailsProvidedEvent = new AnalyticsEvent();
            detailsProvidedEvent.params.put("label", LoginType.headerEnrichment.name());
            presenter.analytics.trackEvent("login_details_provided", detailsProvidedEvent);
            AnalyticsEvent loginEvent = new AnalyticsEvent();
            loginEvent.params.put("label", LoginType.headerEnrichment.name());
            presenter.analytics.trackEvent("login", loginEvent);
            return Single.just(LoginResult.ACCESS_PROFILEPIN);
        } else {
            // This branch covers every result other than FAILURE, ACCESS_RESTRICTED and
            // ACCESS_PROFILEPIN.
            if (!presenter.skipPressed.compareAndSet(false, true)) {
                return Single.error(new Throwable("Skip button clicked"));
            }
            presenter.loginStorage.storage.put("LAST_LOGIN_METHOD", "headerEnrichment");
            AnalyticsEvent optionSelectedEvent = new AnalyticsEvent();
            optionSelectedEvent.params.put("label", LoginType.headerEnrichment.name());
            presenter.analytics.trackEvent("login_option_selected", optionSelectedEvent);
            AnalyticsEvent detailsProvidedEvent = new AnalyticsEvent();
            detailsProvidedEvent.params.put("label", LoginType.headerEnrichment.name());
            presenter.analytics.trackEvent("login_details_provided", detailsProvidedEvent);
            AnalyticsEvent loginEvent = new AnalyticsEvent();
            loginEvent.params.put("label", LoginType.headerEnrichment.name());
            presenter.analytics.trackEvent("login", loginEvent);
            DetailsViewFactory.getInstance();
            // The asset stream is cut to its first item; if it completes without one, the Single
            // fails with NoSuchElementException.
            return presenter.loginUseCase.loadAssets(DetailsViewFactory.forceSecondaryFilter(presenter.mView.getViewContext(),
                    presenter.accessChecker.getRunnable(), Schedulers.io(), new Action("Action.CloseHost"), true), true).firstOrError();
        }
    }

    public static CompletableSource handleLoginFlowEvent(HeaderEnrichmentPresenter presenter, Object event) {
        // Results are matched by identity, and events matching no branch are ignored.
        if (event == LoginResult.ACCESS_RESTRICTED) {
            presenter.mRouter.showAccessRestricted();
        } else if (event == LoginResult.ACCESS_PROFILEPIN) {
            // The form, when the screen has one, is reset before showing profile PIN entry.
            if (presenter.mForm != null) presenter.mForm.reset();
            presenter.mRouter.showProfilePin();
        } else if (event instanceof AssetSource.AssetLists) {
            if (presenter.mInteractor.shouldSkipNavigation()) {
                presenter.mRouter.navigateToHome();
            } else {

                AssetSource.AssetLists assets = (AssetSource.AssetLists) event;
                // Primary items win over secondary ones. With two primary and three secondary
                // items the primary list is shown; with none primary and three secondary, those
                // appear only while accessChecker is running, and otherwise the default screen
                // shows.
                if (assets.secondaryItems.isEmpty() && assets.primaryItems.isEmpty()) {
                    presenter.mRouter.showDefault();
                } else if (!assets.primaryItems.isEmpty()) {
                    presenter.mRouter.showPrimaryItems(assets.primaryItems);
                } else if (!assets.secondaryItems.isEmpty() && presenter.accessChecker.isRunning()) {
                    presenter.mRouter.showSecondaryItems(assets.secondaryItems);
                } else {
                    presenter.mRouter.showDefault();
                }

            }
        }
        // Completes for every event, so routing itself never fails the chain.
        return Completable.complete();
    }

    public static CompletableSource handleLoginError(HeaderEnrichmentPresenter presenter, Throwable error) {
        Logger3.log(error);
        // Only the failure result turns into a fallback. IMSI runs when it is enabled; otherwise
        // the screen finishes and the chain completes normally.
        if (error instanceof LoginException) {
            Log.d("HeaderEnrichment", "Failed");
            if (presenter.authSettings.getMethodsSettings().getLoginMethods().isImsiEnabled()) {
                Log.d("HeaderEnrichment", "ImsiLogin");
                return presenter.performImsiLogin();
            } else {
                presenter.mRouter.finish();
            }
            return Completable.complete();
        }
        // Other errors, including the skip error and the login-method errors, pass on unchanged to
        // the subscriber's error handler.
        return Completable.error(error);
    }

    public static CompletableSource startImsiAfterPermission(HeaderEnrichmentPresenter presenter, Boolean flag) {
        // A granted permission starts IMSI login, and each result it emits is mapped to a
        // completable by ImsiResultMapper; a refusal fails with PermissionsAreNotGranted.
        if (flag) {
            Observable imsiLogin = presenter.mInteractor.getImsiLogin();
            ImsiResultMapper imsiMapper = new ImsiResultMapper(presenter);
            ObjectHelper.requireNonNull(imsiMapper, "mapper is null");
            Completable imsiFlow = new ObservableFlatMapCompletableCompletable<>(imsiLogin, imsiMapper, false);
            Function completableHook = RxJavaPlugins.getOnCompletableAssembly();
            return completableHook != null ? RxJavaPlugins.onAssembly((Completable) imsiFlow) : imsiFlow;
        } else {
            return Completable.error(new PermissionsAreNotGranted());
        }
    }

    public static ObservableSource checkPermissionGranted(Boolean aBoolean) {
        // A refused permission becomes an error, and a granted one becomes a single TRUE.
        if (!aBoolean) {
            return Observable.error(new PermissionsAreNotGranted());
        }
        return Observable.just(Boolean.TRUE);
    }

    public static CompletableSource handleImsiResult(HeaderEnrichmentPresenter presenter, String msisdn) {
        // An empty MSISDN, or an outcome already claimed by skip or another login path, just
        // finishes the screen.
        if (StringUtils2.isEmpty(msisdn) || presenter.skipPressed.get()) {
            presenter.mRouter.finish();
        } else {
            // Claims the outcome so a later skip tap returns without effect.
            presenter.skipPressed.set(true);
            presenter.mView.hideProgress();
            presenter.mRouter.continueWithImsi(msisdn);
        }
        // The IMSI option event is tracked in both branches, even when the screen only finishes.
        AnalyticsEvent optionSelectedEvent = AnalyticsEvent.create();
        optionSelectedEvent.params.put("label", LoginType.imsi.name());
        presenter.analytics.trackEvent("login_option_selected", optionSelectedEvent);
        return Completable.complete();
    }
}
