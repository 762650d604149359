/*
 * Carries out the login form's work against a connection manager, an asset source, a profile
 * repository and the auth settings, and reports each result through mPresenter. Both submit
 * methods first encrypt the password, then build an RxJava Single that runs the network call on
 * the io scheduler, delivers on the Android main thread and passes through transformers from the
 * presenter before being subscribed. showPasswordReset does the same for stored accounts. Every
 * subscription is added to mCompositeDisposable, so disposing it cancels any flow still running.
 * The boolean getters read settings and connection state directly on each call.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.error.AddServiceException;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.utils.Pair;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.login.LoginException;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class LoginInteractor extends BaseInteractor<AuthContracts.ServiceConnectView> implements AuthContracts.LoginView {
    protected final AuthPresenter connectionManager;
    protected final AssetSource serviceManager;
    /**
     * May be null: isLoginEnabled reports that, and both submit methods then throw
     * NullPointerException from requireNonNull before any request starts.
     */
    protected final AnalyticsConfig passwordEncryptor;
    /**
     * Settings are read from the provider on each check rather than cached, so a changed setting
     * applies to the next call.
     */
    protected final IAuthSettingsProvider authSettingsProvider;
    /**
     * Only its editor field is used here, to put LAST_LOGIN_METHOD.
     */
    protected final MqttConnectionFactory preferences;
    protected final AccountSelection profileRepository;

    public LoginInteractor(AuthPresenter connectionManager, AssetSource serviceManager, IAuthSettingsProvider authSettingsProvider, AnalyticsConfig passwordEncryptor, MqttConnectionFactory preferences, AccountSelection profileRepository) {
        super();
        this.connectionManager = connectionManager;
        this.serviceManager = serviceManager;
        this.passwordEncryptor = passwordEncryptor;
        this.authSettingsProvider = authSettingsProvider;
        this.preferences = preferences;
        this.profileRepository = profileRepository;
    }

    /**
     * Any exception from encrypt reaches the caller synchronously, before anything is subscribed;
     * everything after it is reported asynchronously through the presenter.
     */
    @Override
    public final void submitCredentials(String username, String password) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, NullPointerException {
        String newPassword = Objects.requireNonNull(passwordEncryptor).encrypt(password, Boolean.FALSE);
        CompositeDisposable disposables = this.mCompositeDisposable;
        Single login = connectionManager.login(username, newPassword);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // subscribeOn runs the login call on the io scheduler; the observeOn below moves delivery
        // to the main thread, so the flat-map mapper and both consumers run there.
        Single subscribed = new SingleSubscribeOn<>(login, ioScheduler);
        // each assembled step passes through the global assembly hook, if one is set
        Function hook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedHooked = hook != null ? RxJavaPlugins.onAssembly((Single) subscribed) : subscribed;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedHooked, mainScheduler);
        Function hook1 = RxJavaPlugins.getOnSingleAssembly();
        Single observedHooked = hook1 != null ? RxJavaPlugins.onAssembly((Single) observed) : observed;
        // The presenter's streams nest innermost first: serviceObservable, then
        // registrationObservable, then loginObservable. Each is cast to SingleTransformer, so an
        // object that does not implement it throws ClassCastException, and a null one fails
        // requireNonNull with NullPointerException.
        Single withService = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.serviceObservable(), "transformer is null")).apply(observedHooked));
        Single withRegistration = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.registrationObservable(), "transformer is null")).apply(withService));
        Single withLogin = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.loginObservable(), "transformer is null")).apply(withRegistration));
        // Chooses the next Single from the login result. FAILURE becomes an error carrying a
        // message-less LoginException, so the error consumer shows "". ACCESS_RESTRICTED records
        // the login method and passes through. ACCESS_PROFILEPIN passes through without recording
        // anything. Any other value starts discovery, records the method and switches to the asset
        // load.
        Function mapper = new Function() {
            @Override
            public final Object apply(Object loginResult) {
                if (loginResult == LoginResult.FAILURE) {
                    return Single.error(new LoginException());
                }
                if (loginResult == LoginResult.ACCESS_RESTRICTED) {
                    preferences.editor.putString("LAST_LOGIN_METHOD", "username");
                    return Single.just(LoginResult.ACCESS_RESTRICTED);
                }
                if (loginResult == LoginResult.ACCESS_PROFILEPIN) {
                    return Single.just(LoginResult.ACCESS_PROFILEPIN);
                }
                mPresenter.startServiceDiscovery();
                preferences.editor.putString("LAST_LOGIN_METHOD", "username");

                // firstOrError keeps only the first emission of the asset stream and turns an
                // empty stream into a NoSuchElementException, which the error consumer only logs.
                return serviceManager.loadAssets(mPresenter.loginResultObservable(), true).firstOrError();
            }
        };
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleFlatMap<>(withLogin, mapper);
        Function hook2 = RxJavaPlugins.getOnSingleAssembly();
        disposables.add((hook2 != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object streamData) {
                        // Values arrive either as a passed-through LoginResult or as AssetLists
                        // from the asset load; a value matching no branch is dropped.
                        if (streamData instanceof LoginResult && streamData == LoginResult.ACCESS_RESTRICTED) {
                            mPresenter.showLoginScreen();
                        } else if (streamData instanceof LoginResult && streamData == LoginResult.ACCESS_PROFILEPIN) {
                            mPresenter.showAccessPin();
                        } else if (streamData instanceof AssetSource.AssetLists) {
                            mPresenter.showLoginResult((AssetSource.AssetLists) streamData);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object throwable) {
                        String message;
                        // Only a LoginException is shown to the user; any other error, including a
                        // NoSuchElementException from the asset load, is only logged.
                        if (throwable instanceof LoginException) {
                            message = ((Throwable) throwable).getMessage() == null ? "" : ((Throwable) throwable).getMessage();

                            mPresenter.showError(message);
                        } else {
                            Logger3.error((Throwable) throwable);
                        }
                    }
                }));
    }

    @Override
    public final boolean isLoginEnabled() {
        return passwordEncryptor != null;
    }

    @Override
    public final boolean isSetMissingPasswordEnabled2() {
        return authSettingsProvider.getAuthSettings().isShowForgottenPassword();
    }

    /**
     * Authenticates and hands the resulting DiscoverServicesResponse to the presenter; unlike
     * submitCredentials, it maps no result and loads no assets.
     */
    @Override
    public final void submitLogin(String username, String password) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        String newPassword = Objects.requireNonNull(passwordEncryptor).encrypt(password, Boolean.FALSE);
        CompositeDisposable disposables = this.mCompositeDisposable;
        Single authentication = connectionManager.authenticate(username, newPassword);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(authentication, ioScheduler);
        Function hook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedHooked = hook != null ? RxJavaPlugins.onAssembly((Single) subscribed) : subscribed;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedHooked, mainScheduler);
        Function hook1 = RxJavaPlugins.getOnSingleAssembly();
        Single observedHooked = hook1 != null ? RxJavaPlugins.onAssembly((Single) observed) : observed;
        // Rewrites errors: a RetrofitException with status 403 shows its message, or "" when that
        // is null, as a notice and continues as an AddServiceException. Any other throwable, such
        // as a 500 RetrofitException, goes on unchanged.
        Function resume = new Function() {
            @Override
            public final Object apply(Object throwable) {
                if (throwable instanceof RetrofitException) {
                    RetrofitException e = (RetrofitException) throwable;
                    if (e.response.statusCode == 403) {
                        String message = e.getMessage() == null ? "" : e.getMessage();
                        mPresenter.showNotice(message);
                        return Single.error(new AddServiceException());
                    }
                }
                return Single.error((Throwable) throwable);
            }
        };
        ObjectHelper.requireNonNull(resume, "resumeFunctionInCaseOfError is null");
        Single resumed = new SingleResumeNext<>(observedHooked, resume);
        Function hook2 = RxJavaPlugins.getOnSingleAssembly();
        Single resumedHooked = hook2 != null ? RxJavaPlugins.onAssembly((Single) resumed) : resumed;
        // discoverServicesResult wraps the resumed Single first and discoverServicesObservable
        // wraps that, under the same cast and null rules as in submitCredentials.
        Single withDiscoverResult = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.discoverServicesResult(), "transformer is null")).apply(resumedHooked));
        disposables.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.discoverServicesObservable(), "transformer is null")).apply(withDiscoverResult))
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object response) {
                        // The cast assumes both transformers keep the element type; any other type
                        // throws ClassCastException here.
                        mPresenter.showDiscoveredServices((DiscoverServicesResponse) response);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object throwable) {
                        // errors are ignored here
                        access$6300();
                    }
                }));
    }

    /**
     * Loads the stored accounts off the main thread, then passes the resulting pair to the
     * presenter's showCredentialError, or two empty strings if loading fails.
     */
    @Override
    public final void showPasswordReset() {
        CompositeDisposable disposables = this.mCompositeDisposable;
        Single accounts = profileRepository.loadAccounts();
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(accounts, ioScheduler);
        Function hook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedHooked = hook != null ? RxJavaPlugins.onAssembly((Single) subscribed) : subscribed;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedHooked, mainScheduler);
        Function hook1 = RxJavaPlugins.getOnSingleAssembly();
        disposables.add((hook1 != null ? RxJavaPlugins.onAssembly((Single) observed) : observed)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object pair) {
                        access$6100(LoginInteractor.this, (Pair) pair);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object throwable) {
                        access$6200(LoginInteractor.this, (Throwable) throwable);
                    }
                }));
    }

    @Override
    public final boolean isForgottenPasswordShown() {
        return connectionManager.isConnected();
    }

    @Override
    public final void setRememberMe(Boolean logResult) {
        // logResult is unboxed, so passing a null Boolean throws NullPointerException.
        connectionManager.setRememberMe(logResult.booleanValue());
    }

    @Override
    public final boolean isAutoLoginAllowed() {
        // All three conditions must hold, checked left to right until one is false. For example,
        // the setting on and profiles stored, but an existing service connection, gives false.
        return authSettingsProvider.getAuthSettings().isSetMissingPasswordEnabled() && profileRepository.hasProfiles() && !connectionManager.hasServiceConnection();
    }

    /**
     * The user name of the account and whether it still has to register, shown on the form.
     */
    static void access$6100(LoginInteractor interactor, Pair credentials) {
        // Both entries of the pair are cast to String, so a non-String entry throws
        // ClassCastException inside the subscriber.
        interactor.mPresenter.showCredentialError((String) credentials.getFirst(), (String) credentials.getSecond());
    }

    /**
     * The account could not be loaded: the form shows no user name, and the failure is logged.
     */
    static void access$6200(LoginInteractor interactor, Throwable throwable) {
        interactor.mPresenter.showCredentialError("", "");
        // Only the message text is passed on, at debug level, not the throwable itself.
        Logger3.debug(throwable.getMessage());
    }

    /**
     * A failed service discovery needs nothing more: the presenter's composers have handled it.
     */
    static void access$6300() {
    }
}
