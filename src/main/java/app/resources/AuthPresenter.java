package app.resources;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.SetPasswordRequest;
import com.meldalio.oneapp.auth.api.request.TelekomLogin;
import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.api.response.MsisdnRecognitionResponse;
import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.cms.data.api.response.TokenResponse;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.data.entity.Device;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

import java.util.concurrent.TimeUnit;

import app.AuthEventListener;
import app.AuthState;
import app.NetworkMonitor;
import dagger.Lazy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;


/**
 * The signed-in session: keeps the user's tokens in AuthPreferences, hands out a valid access
 * token, refreshing it through the login service when it has expired, and ends the session on
 * logout or when the server rejects the refresh token.
 * <p>
 * It also runs the sign-ins (username and password, Facebook, single sign-on, a PIN sent by SMS
 * or e-mail, and the automatic ones the mobile network allows: header enrichment, IP mapping and
 * IMSI), the PIN and service calls of the signed-in user (connect services, profile access PIN,
 * password) and the sign-out. A sign-in that opens a session ends in a {@link LoginResult}.
 * <p>
 * The calls of the signed-in user go through {@link #sessionCall}: they start with a valid access
 * token, and one the server rejects (HTTP 401) is refreshed once and the call repeated.
 */
public class AuthPresenter implements ServiceLocator, AuthService {
    /**
     * An access token this close to its expiry is refreshed before use.
     */
    static final long EXPIRY_MARGIN_MS = 30_000L;

    /**
     * A call rejected with 401 this soon after the last refresh is not refreshed again: the new
     * token was refused as well.
     */
    static final long REFRESH_RETRY_WINDOW_MS = 10_000L;

    /**
     * How long a sign-in waits for the push token before it goes on without one.
     */
    static final long PUSH_TOKEN_TIMEOUT_S = 5L;

    /**
     * The error code of a 403 answer to a sign-in of an account that lacks credentials.
     */
    static final String ERROR_ACCESS_RESTRICTED = "ACCESS_RESTRICTED";

    static final String METHOD_SSO = "sso";
    static final String METHOD_PIN = "pin";
    static final String METHOD_IP_MAPPING = "ipMapping";

    private static final Gson PIN_READER = new Gson();

    protected final AuthPreferences authPreferences;
    protected final LoginService loginService;
    protected final PinService pinService;
    protected final MsisdnRecognitionService msisdnService;
    protected final CacheManager cacheManager;
    protected final Context context;
    protected final AnalyticsTracker2 analytics;
    protected final InstallationUtil installationUtil;
    private final Object refreshLock = new Object();

    /**
     * Whether the next sign-in asks for a remembered session (a longer-lived refresh token).
     */
    private volatile boolean rememberMe;
    /**
     * True while a sign-in runs; the background refresh waits for its tokens.
     */
    private volatile boolean busy;
    /**
     * True once a service was connected to the profile in this session.
     */
    private volatile boolean serviceConnected;
    private volatile long lastRefreshAt;

    /**
     * The parameters follow AuthModule.provideAuthManager.
     */
    public AuthPresenter(AuthPreferences authStorage, LoginService loginService, PinService pinService,
                         MsisdnRecognitionService msisdnService, AuthState authState, SessionManager sessionManager,
                         AnalyticsTracker tracker, Context ctx, SessionManager2 sessionManager2,
                         AppEnvironment appEnvironment, NetworkMonitor networkMonitor, CacheManager cacheManager,
                         IMenuDataManager menuDataManager, AnalyticsTracker2 analyticsTracker2,
                         ActivityStack activityStack, AuthEventListener authEventListener, IBannerDataManager bannerDataManager,
                         SessionVariables sessionVariables, IHelpAndSupportSettingsProvider supportSettingsProvider,
                         Lazy<ScreenContracts.ScreenRouter> screenRouter, Lazy<ICmsDataManager> cmsDataManager,
                         MqttTopics mqttTopics, AnalyticsConfig cipherTool, IGlobalSettingsProvider settingsProvider) {
        this.authPreferences = authStorage;
        this.loginService = loginService;
        this.pinService = pinService;
        this.msisdnService = msisdnService;
        this.cacheManager = cacheManager;
        this.context = ctx;
        this.analytics = analyticsTracker2;
        this.installationUtil = new InstallationUtil(ctx);
        // Back in the foreground, an access token that expired meanwhile is renewed before the
        // screens ask for it.
        if (activityStack != null) {
            activityStack.getAppVisibilitySubject()
                    .filter(mode -> mode == ForegroundDetector.Mode.FOREGROUND && !hasFreshAccessToken())
                    .subscribe(new RefreshConsumer(this), new ThrowableConsumer2(this));
        }
    }

    // --- error mapping ------------------------------------------------------------------------

    /**
     * Reports every failure of a token request as TokenRefreshException; returns the failed
     * Single to resume with.
     */
    public static Single<Object> mapError(Throwable error) {
        if (error instanceof TokenRefreshException) {
            return Single.error(error);
        }
        return Single.error(new TokenRefreshException("The session could not be refreshed", error));
    }

    /**
     * A sign-in refused because the account lacks credentials (HTTP 403, code ACCESS_RESTRICTED)
     * ends in {@link LoginResult#ACCESS_RESTRICTED}, one with wrong credentials (HTTP 401) or a
     * wrong or expired code (HTTP 422) in {@link LoginResult#FAILURE}; every other failure stays
     * an error.
     */
    public static SingleSource mapThrowable(Throwable error) {
        if (error instanceof RetrofitException) {
            RetrofitException.Details details = ((RetrofitException) error).getDetails();
            if (details.statusCode == 401 || details.statusCode == 422) {
                return Single.just(LoginResult.FAILURE);
            }
            if (details.statusCode == 403 && ERROR_ACCESS_RESTRICTED.equals(details.code)) {
                return Single.just(LoginResult.ACCESS_RESTRICTED);
            }
        }
        return Single.error(error);
    }

    /**
     * An automatic sign-in the server turned down (any 4xx answer: the network did not tell the
     * number, or it belongs to nobody) ends in {@link LoginResult#FAILURE}, so that the screen can
     * try the next method; a restricted account as in {@link #mapThrowable}; other failures (no
     * connection, server errors) pass through as errors.
     */
    public static SingleSource passThroughError(Throwable error) {
        if (error instanceof RetrofitException) {
            int status = ((RetrofitException) error).getDetails().statusCode;
            if (status >= 400 && status < 500) {
                return status == 403 && ERROR_ACCESS_RESTRICTED.equals(((RetrofitException) error).getDetails().code)
                        ? Single.just(LoginResult.ACCESS_RESTRICTED) : Single.just(LoginResult.FAILURE);
            }
        }
        return Single.error(error);
    }

    /**
     * A PIN the server does not accept (HTTP 422: wrong, expired or used up) is answered with
     * false; other failures stay errors.
     */
    public static SingleSource mapPinError(Throwable error) {
        if (error instanceof RetrofitException && ((RetrofitException) error).getDetails().statusCode == 422) {
            Logger.info("The PIN was not accepted: %s", error.getMessage());
            return Single.just(Boolean.FALSE);
        }
        return Single.error(error);
    }

    /**
     * Signing out goes on when the server cannot forget the device: the failure is logged and the
     * step completes.
     */
    public static CompletableSource recoverError(Throwable error) {
        Logger.warn("The device could not be removed from the account: " + error.getMessage());
        return Completable.complete();
    }

    /**
     * Decides whether a failed call of the signed-in user is repeated: a 401 answer, unless the
     * token was refreshed just now, refreshes the session and emits the new token, which repeats
     * the call. Every other failure is emitted as it is.
     *
     * @throws TokenRefreshException when the session cannot be refreshed
     */
    public Object handleError(Throwable error) throws TokenRefreshException {
        if (error instanceof RetrofitException && ((RetrofitException) error).getDetails().statusCode == 401
                && System.currentTimeMillis() - lastRefreshAt > REFRESH_RETRY_WINDOW_MS && isLoggedIn()) {
            return Observable.just(forceRefresh());
        }
        return Observable.error(error);
    }

    /**
     * A refresh the server rejected (HTTP 400 or 401) ends the session; any failure then reaches
     * the caller through mapError.
     */
    public Single<Object> handleRefreshError(Throwable error) {
        if (error instanceof RetrofitException) {
            int status = ((RetrofitException) error).getDetails().statusCode;
            if (status == 400 || status == 401) {
                clearSession();
            }
        }
        return mapError(error);
    }

    /**
     * Logs a failure of a background session call (a refresh, an IMSI lookup) that no screen waits
     * for.
     */
    public void logError(Throwable error) {
        Logger.error("Session call failed", error);
    }

    // --- device -------------------------------------------------------------------------------

    /**
     * Emits the device's push token, or "" when push messaging is not set up on this device.
     */
    public static void subscribeEmitter(ObservableEmitter emitter) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(Runnable::run, task -> {
                String token = task.isSuccessful() && task.getResult() != null ? task.getResult().getToken() : null;
                emitter.onNext(token != null ? token : "");
                emitter.onComplete();
            });
        } catch (IllegalStateException e) {
            // Firebase is not initialised in this process.
            emitter.onNext("");
            emitter.onComplete();
        }
    }

    @SuppressWarnings("unchecked")
    private Single<String> pushToken() {
        Observable<String> token = Observable.create(SubscribeDelegate.INSTANCE);
        return token.timeout(PUSH_TOKEN_TIMEOUT_S, TimeUnit.SECONDS, Observable.just("")).first("").onErrorReturnItem("");
    }

    private Single<String> deviceToken() {
        return installationUtil.getDeviceIdSingle();
    }

    // --- sign-in ------------------------------------------------------------------------------

    /**
     * Signs in with a username or e-mail and the password encrypted with the auth settings' key.
     */
    @SuppressWarnings("unchecked")
    public Single<LoginResult> login(String username, String encryptedPassword) {
        Single<LoginResult> login = deviceToken().flatMap(deviceToken -> (Single<LoginResult>) pushToken()
                .flatMap(new CredentialsMapper(this, username, encryptedPassword, deviceToken)));
        return signIn(login.doOnSuccess(new DruConsumerWithKey(this, LoginType.username.name())));
    }

    /**
     * The username sign-in with the device's push token.
     */
    @SuppressWarnings("unchecked")
    public SingleSource mapCredentials(String username, String encryptedPassword, String deviceToken, String pushToken) {
        return loginService.loginWithTelekom(pushToken, username, encryptedPassword, deviceToken, rememberMe)
                .flatMap(new TokenResponseMapper(this))
                .onErrorResumeNext(ThrowableMapper2.INSTANCE);
    }

    public SingleSource processTokenResponse(TokenResponse response) {
        return openSession(response, LoginType.username.name());
    }

    /**
     * Signs in with the user id and access token Facebook's login gave.
     */
    @SuppressWarnings("unchecked")
    public Single<LoginResult> loginWithFacebook(String facebookUserId, String facebookToken) {
        Single<LoginResult> login = deviceToken().flatMap(deviceToken -> (Single<LoginResult>) pushToken()
                .flatMap(new ConfigMapper(this, facebookUserId, facebookToken, deviceToken)));
        return signIn(login.doOnSuccess(new DruConsumerWithKey(this, LoginType.social.name())));
    }

    @SuppressWarnings("unchecked")
    static SingleSource access$8100(AuthPresenter presenter, String facebookUserId, String facebookToken, String deviceToken, String pushToken) {
        return presenter.loginService.loginWithFacebook(pushToken, facebookUserId, facebookToken, deviceToken, presenter.rememberMe)
                .flatMap(new TokenResponseMapper2(presenter))
                .onErrorResumeNext(ThrowableMapper2.INSTANCE);
    }

    public SingleSource mapTokenResponse(TokenResponse response) {
        return openSession(response, LoginType.social.name());
    }

    /**
     * Signs in with a single sign-on token another app or web page handed over.
     */
    @SuppressWarnings("unchecked")
    public Single<LoginResult> loginWithSsoToken(String ssoToken) {
        Single<LoginResult> login = Single.just(ssoToken).flatMap(new TokenMapper(this))
                .flatMap(new TokenResponseRefresher(this))
                .onErrorResumeNext(ThrowableMapper2.INSTANCE);
        return signIn(login.doOnSuccess(new KeyedDruConsumer(this, METHOD_SSO)));
    }

    static SingleSource access$6800(AuthPresenter presenter, String ssoToken) {
        return presenter.deviceToken().flatMap(deviceToken -> presenter.pinService
                .ssoLogin("Bearer " + ssoToken, new SSOTokenRequest(new Device(null, deviceToken), presenter.rememberMe))
                .map(answer -> answer.toTokenResponse()));
    }

    public SingleSource mapSsoToken(TokenResponse response) {
        return openSession(response, METHOD_SSO);
    }

    /**
     * Signs in with the number the mobile network tells: by header enrichment when the operator
     * issued a nonce for it, by IP mapping otherwise. Ends in FAILURE when the network tells no
     * number or the server does not take it.
     */
    @SuppressWarnings("unchecked")
    public Single<LoginResult> loginAutomatically() {
        String knownNumber = authPreferences.getPhoneNumber();
        Single<LoginResult> login = pushToken().flatMap(pushToken -> (Single<LoginResult>) msisdnService.recognizeMsisdn(knownNumber)
                .map(new MsisdnMapper(knownNumber))
                .flatMap(new PairMapper(this, pushToken)))
                .onErrorResumeNext(ErrorPassthrough.INSTANCE);
        return signIn(login);
    }

    /**
     * The number the recognition tells, paired with its nonce: (nonce, msisdn). A number the
     * answer leaves out is the one that was asked about.
     */
    public static Pair<String, String> mapMsisdn(String requestedMsisdn, MsisdnRecognitionResponse response) {
        String msisdn = response.getMsisdn() != null && !response.getMsisdn().isEmpty() ? response.getMsisdn() : requestedMsisdn;
        return new Pair<>(response.getNonce() != null ? response.getNonce() : "", msisdn != null ? msisdn : "");
    }

    @SuppressWarnings("unchecked")
    static SingleSource access$6900(AuthPresenter presenter, String pushToken, Pair recognised) {
        String nonce = (String) recognised.first;
        String msisdn = (String) recognised.second;
        if (msisdn.isEmpty()) {
            return Single.just(LoginResult.FAILURE);
        }
        Single<String> number = Single.just(msisdn).doOnSuccess(new ControllerStringConsumer(presenter));
        if (nonce.isEmpty()) {
            return number.map(ignored -> pushToken).flatMap(new StringMapper(presenter, msisdn));
        }
        return number.flatMap(ignored -> presenter.loginService
                .loginWithHeaderEnrichment(pushToken, nonce, msisdn, presenter.rememberMe)
                .flatMap(new TokenResponseHandler(presenter)))
                .doOnSuccess(new ResultConsumer(presenter, LoginType.headerEnrichment.name()));
    }

    /**
     * Keeps the number the mobile network recognised as the user's.
     */
    public void onStringReceived(String msisdn) {
        authPreferences.setPhoneNumber(msisdn);
    }

    public SingleSource handleTokenResponse(TokenResponse response) {
        return openSession(response, LoginType.headerEnrichment.name());
    }

    /**
     * The IP-mapping sign-in of a number.
     */
    @SuppressWarnings("unchecked")
    static SingleSource access$7300(AuthPresenter presenter, String msisdn, String pushToken) {
        return presenter.loginService.loginWithIpMapping(pushToken, msisdn, presenter.rememberMe)
                .flatMap(new TokenResponseTransformer(presenter))
                .doOnSuccess(new ResultConsumerWithTag(presenter, METHOD_IP_MAPPING));
    }

    public SingleSource mapRefreshedToken(TokenResponse response) {
        return openSession(response, METHOD_IP_MAPPING);
    }

    /**
     * Asks the server which number the SIM card's IMSI belongs to (READ_PHONE_STATE must be
     * granted). Emits the number, or "" when the IMSI cannot be read or is not known; no session
     * is opened, the user goes on with a PIN sent to that number.
     */
    @SuppressWarnings("unchecked")
    public Single<String> loginWithImsi() {
        return Single.fromCallable(this::readImsi)
                .flatMap(new LookupMapper(this))
                .map(ServiceIdMapper.INSTANCE)
                .doOnSuccess(new KeyedStringConsumer(this, LoginType.imsi.name()))
                .doOnError(new ThrowableConsumer2(this))
                .onErrorReturn(EmptyValueMapper.INSTANCE);
    }

    @android.annotation.SuppressLint({"MissingPermission", "HardwareIds"})
    private String readImsi() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephony != null ? telephony.getSubscriberId() : null;
        return imsi != null ? imsi : "";
    }

    static SingleSource access$6700(AuthPresenter presenter, String imsi) {
        if (imsi.isEmpty()) {
            return Single.error(new IllegalStateException("The IMSI of the SIM card cannot be read"));
        }
        return presenter.deviceToken().flatMap(new TaggedStringMapper(presenter, imsi));
    }

    static SingleSource access$7900(AuthPresenter presenter, String imsi, String deviceToken) {
        return presenter.pushToken().flatMap(pushToken ->
                presenter.loginService.loginWithImsi(pushToken, imsi, deviceToken, presenter.rememberMe));
    }

    /**
     * The ImsiResponse value of an empty answer.
     */
    static String access$7200() {
        return "";
    }

    /**
     * Keeps the number a sign-in step found (key: the sign-in method).
     */
    public void onStringResult(String key, String msisdn) {
        Logger.info("Sign-in by %s found the number %s", key, msisdn);
        if (msisdn != null && !msisdn.isEmpty()) {
            authPreferences.setPhoneNumber(msisdn);
        }
    }

    // --- PIN ----------------------------------------------------------------------------------

    /**
     * Sends the PIN request or the entered PIN, as the pin holds: without a code, a new code is
     * requested (a CreatePinResponse with its nonce; within a session, a service PIN). With a
     * code, a signed-out user signs in with it (a LoginResult), a signed-in user connects the
     * services it unlocks (a DiscoverServicesResponse).
     */
    @SuppressWarnings("rawtypes")
    public Single createPin(Pin pin) {
        if (pin == null) {
            return Single.error(new IllegalStateException("There is no PIN request to send"));
        }
        if (!hasCode(pin)) {
            return requestPin(pin);
        }
        if (isLoggedIn()) {
            return addServicesWithPin(pin).map(response -> (Object) response);
        }
        return signInWithPin(pin).map(result -> (Object) result);
    }

    /**
     * Requests a new code for the pin, in place of the one sent before.
     */
    @SuppressWarnings("rawtypes")
    public Single resetPin(Pin pin) {
        return requestPin(pin);
    }

    /**
     * Connects the services the entered service PIN unlocks to the signed-in user's profile.
     */
    public Single<DiscoverServicesResponse> loginWithPin(Pin pin) {
        return addServicesWithPin(pin);
    }

    /**
     * Connects the services of the entered PIN; true when at least one was connected, false when
     * none was or the PIN was not accepted.
     */
    @SuppressWarnings("unchecked")
    public Single<Boolean> submit(Pin pin) {
        Single<Boolean> connected = addServicesWithPin(pin)
                .map(response -> response.getAddedServices() != null && !response.getAddedServices().isEmpty());
        return connected.onErrorResumeNext(ThrowableTransformer.INSTANCE).doOnSuccess(new BooleanConsumer(this, "submit"));
    }

    /**
     * Confirms the entered PIN for the signed-in user (PUT pin/); false when it was not accepted.
     */
    @SuppressWarnings("unchecked")
    public Single<Boolean> confirmPin(Pin pin) {
        Single<Boolean> confirmed = sessionCall(pinService.apiInterface.updatePin(pin)).andThen(Single.just(pin))
                .map(SupplierMapper.INSTANCE);
        return confirmed.onErrorResumeNext(ThrowableTransformer.INSTANCE).doOnSuccess(new BooleanConsumer(this, "confirm"));
    }

    /**
     * The value of a confirmed PIN.
     */
    static Boolean access$7800() {
        return Boolean.TRUE;
    }

    public void onBooleanResult(String key, Boolean accepted) {
        Logger.info("PIN %s: %s", key, accepted);
        if (Boolean.TRUE.equals(accepted)) {
            serviceConnected = true;
        }
    }

    /**
     * True when the account may sign in only after adding the credentials it lacks.
     */
    public boolean isRestricted() {
        return authPreferences.isRestrictedAccessEnabled();
    }

    @SuppressWarnings("unchecked")
    private Single<Object> requestPin(Pin pin) {
        Single<Object> request;
        if (isLoggedIn()) {
            request = sessionCall(pinService.apiInterface.createServicePin(pin))
                    .doOnSuccess(response -> onCreatePinResult(deliveryOf(pin), (CreatePinResponse) response))
                    .map(response -> (Object) response);
        } else {
            request = deviceToken().flatMap(deviceToken -> (Single<Object>) pushToken().flatMap(new PinStringMapper(this, pin, deviceToken)));
        }
        return request;
    }

    public SingleSource createPinWithKey(Pin pin, String deviceToken, String pushToken) {
        return loginService.createPin(pin, pushToken, deviceToken).doOnSuccess(new CreatePinConsumer2(this, deliveryOf(pin)));
    }

    public void onCreatePinResult(String key, CreatePinResponse response) {
        Logger.info("A PIN was sent by %s", key);
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("label", key);
        analytics.trackEvent("pin_requested", event);
    }

    @SuppressWarnings("unchecked")
    private Single<LoginResult> signInWithPin(Pin pin) {
        Single<LoginResult> login = deviceToken().flatMap(deviceToken -> (Single<LoginResult>) pushToken()
                .flatMap(new PinKeyMapper(this, pin, deviceToken)));
        return signIn(login.doOnSuccess(new DruConsumer(this)));
    }

    @SuppressWarnings("unchecked")
    public SingleSource verifyPinWithKey(Pin pin, String deviceToken, String pushToken) {
        pin.setDevice(new Device(pushToken, deviceToken));
        return loginService.verifyPin(pin)
                .flatMap(new TokenSessionIdMapper(this))
                .onErrorResumeNext(ThrowableMapper2.INSTANCE);
    }

    static SingleSource access$7500(AuthPresenter presenter, TokenResponse response) {
        return presenter.openSession(response, METHOD_PIN);
    }

    private Single<DiscoverServicesResponse> addServicesWithPin(Pin pin) {
        return sessionCall(pinService.apiInterface.addServices(pin)).doOnSuccess(this::onServicesAdded);
    }

    /**
     * Whether the user entered a code into the pin. Pin shows it only in its JSON form, the one
     * the server reads.
     */
    static boolean hasCode(Pin pin) {
        JsonElement code = PIN_READER.toJsonTree(pin).getAsJsonObject().get("pin");
        return code != null && !code.isJsonNull() && !code.getAsString().isEmpty();
    }

    private static String deliveryOf(Pin pin) {
        return pin.getServiceType() == Pin.ServiceType.PHONE_NUMBER ? LoginType.sms.name() : LoginType.email.name();
    }

    // --- services and profile of the signed-in user ----------------------------------------

    /**
     * Connects the services of an operator account, given by its username and encrypted
     * password, to the signed-in user's profile.
     */
    public Single<DiscoverServicesResponse> authenticate(String username, String encryptedPassword) {
        return deviceToken().flatMap(deviceToken -> sessionCall(pinService.apiInterface.discoverServices(
                new LoginRequest(LoginRequest.Type.TELEKOM, new Device(null, deviceToken),
                        new TelekomLogin(username, encryptedPassword), false))))
                .doOnSuccess(this::onServicesAdded);
    }

    private void onServicesAdded(DiscoverServicesResponse response) {
        if (response.getAddedServices() != null && !response.getAddedServices().isEmpty()) {
            serviceConnected = true;
        }
    }

    /**
     * True once a service was connected to the profile in this session.
     */
    public boolean hasServiceConnection() {
        return serviceConnected;
    }

    /**
     * The id of the signed-in user's profile.
     *
     * @throws TokenRefreshException when there is no session or it tells no profile
     */
    public String getProfileId() throws TokenRefreshException {
        return getUserId();
    }

    /**
     * Sets the profile access PIN the request holds; the server checks its form.
     */
    public Completable changePin(UpdatePinRequest request) {
        return sessionCall(pinService.apiInterface.modifyPin(request));
    }

    /**
     * Sends a change of the profile access PIN as it is (for example its removal, action
     * "delete").
     */
    public Completable sendRequest(UpdatePinRequest request) {
        return sessionCall(pinService.apiInterface.modifyPin(request));
    }

    /**
     * Sets the password of the selected profile.
     */
    public Completable setPassword(SetPasswordRequest request) {
        return sessionCall(Completable.defer(() -> pinService.setPassword(request)));
    }

    // --- sign-in state ------------------------------------------------------------------------

    /**
     * Whether the next sign-in asks for a remembered session.
     */
    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    /**
     * True while a user is signed in.
     */
    public boolean isConnected() {
        return isLoggedIn();
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void onLoginResult(String key, LoginResult result) {
        recordResult(key, result);
    }

    public void onVerifyResult(LoginResult result) {
        recordResult(METHOD_PIN, result);
    }

    public void onRecoverResult(String key, LoginResult result) {
        recordResult(key, result);
    }

    static void access$7100(AuthPresenter presenter, String key, LoginResult result) {
        presenter.recordResult(key, result);
    }

    static void access$7700(AuthPresenter presenter, String key, LoginResult result) {
        presenter.recordResult(key, result);
    }

    /**
     * Keeps what the screens read of a sign-in's end: whether the account is restricted and
     * whether the profile access PIN screen is due.
     */
    private void recordResult(String method, LoginResult result) {
        Logger.info("Sign-in by %s: %s", method, result);
        if (result == LoginResult.FAILURE) {
            return;
        }
        authPreferences.setRestrictedAccessEnabled(result == LoginResult.ACCESS_RESTRICTED);
        if (result == LoginResult.ACCESS_PROFILEPIN) {
            authPreferences.setProfilePinScreenShown(true);
        }
    }

    private <T> Single<T> signIn(Single<T> flow) {
        return Completable.fromAction(new EnabledRunnable(this, true)).andThen(flow)
                .doFinally(new EnabledRunnable(this, false));
    }

    /**
     * Stores the tokens of a sign-in and tells how the user goes on: FAILURE without tokens,
     * ACCESS_PROFILEPIN when the profile requires an access PIN it does not have, SUCCESS
     * otherwise.
     */
    private Single<LoginResult> openSession(TokenResponse response, String method) {
        if (response == null || response.getAccessToken() == null || response.getAccessToken().isEmpty()) {
            Logger.warn("Sign-in by " + method + " answered without tokens");
            return Single.just(LoginResult.FAILURE);
        }
        storeTokens(response);
        serviceConnected = false;
        String profileId;
        try {
            profileId = getProfileId();
        } catch (TokenRefreshException e) {
            return Single.just(LoginResult.SUCCESS);
        }
        return sessionCall(pinService.apiInterface.getPinPermissions(profileId))
                .map(status -> status.isProfilePinRequired() && !status.isProfilePinSet()
                        ? LoginResult.ACCESS_PROFILEPIN : LoginResult.SUCCESS)
                .onErrorReturn(error -> {
                    Logger.warn("The profile PIN status could not be read: " + error.getMessage());
                    return LoginResult.SUCCESS;
                });
    }

    // --- calls of the signed-in user ----------------------------------------------------------

    @SuppressWarnings("unchecked")
    private <T> Observable<T> sessionCall(Observable<T> call) {
        Observable<Object> accessToken = Observable.fromCallable(new ValueCallable(this));
        Observable<T> guarded = accessToken.flatMap(new ObjectMapper(this, call));
        return guarded.retryWhen((Observable<Throwable> errors) -> errors.flatMap(new ThrowableMapper(this)));
    }

    private <T> Single<T> sessionCall(Single<T> call) {
        return sessionCall(call.toObservable()).singleOrError();
    }

    private Completable sessionCall(Completable call) {
        return sessionCall(call.<Object>toObservable()).ignoreElements();
    }

    /**
     * Runs the call once the session has a valid access token.
     */
    static Observable access$5500(AuthPresenter presenter, Observable call) {
        if (!presenter.isLoggedIn()) {
            return Observable.error(new TokenRefreshException("There is no signed-in session"));
        }
        return call;
    }

    // --- session ------------------------------------------------------------------------------

    static boolean access$5300(AuthPresenter presenter) {
        return presenter.isLoggedIn();
    }

    static String access$5400(AuthPresenter presenter) {
        return presenter.currentAccessToken();
    }

    static void access$6500(AuthPresenter presenter) {
        presenter.clearSession();
    }

    static void access$6600(String accessToken) {
        Logger.debug("Session refreshed");
    }

    static String access$7000(AuthPresenter presenter, TokenResponse response) {
        return presenter.storeTokens(response);
    }

    /**
     * True while a refresh token is stored and has not expired.
     */
    @Override
    public boolean isLoggedIn() {
        String refreshToken = authPreferences.getRefreshToken();
        if (refreshToken == null || refreshToken.isEmpty()) {
            return false;
        }
        try {
            return authPreferences.getRefreshExpireAt() > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public Observable<String> getUserAccessToken() {
        return Observable.fromCallable(new ValueCallable(this)).filter(new BooleanPredicate2(this))
                .map(token -> (String) token);
    }

    @Override
    public String refreshToken() throws TokenRefreshException {
        synchronized (refreshLock) {
            if (hasFreshAccessToken()) {
                return authPreferences.getAccessToken();
            }
            return forceRefresh();
        }
    }

    /**
     * Refreshes the tokens in the background, whether or not the access token has expired; not
     * while a sign-in replaces them.
     */
    public void refreshSession() {
        if (!isLoggedIn() || busy) {
            return;
        }
        requestRefresh().subscribeOn(Schedulers.io()).subscribe(StringConsumer.INSTANCE, new ThrowableConsumer2(this));
    }

    private boolean hasFreshAccessToken() {
        String accessToken = authPreferences.getAccessToken();
        return !accessToken.isEmpty() && authPreferences.getAccessExpireAt() > System.currentTimeMillis() + EXPIRY_MARGIN_MS;
    }

    /**
     * Refreshes the tokens now and returns the new access token.
     */
    private String forceRefresh() throws TokenRefreshException {
        synchronized (refreshLock) {
            if (!isLoggedIn()) {
                throw new TokenRefreshException("There is no signed-in session");
            }
            try {
                return requestRefresh().blockingGet();
            } catch (RuntimeException e) {
                if (e.getCause() instanceof TokenRefreshException) {
                    throw (TokenRefreshException) e.getCause();
                }
                throw new TokenRefreshException("The session could not be refreshed", e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Single<String> requestRefresh() {
        Single<Object> refreshed = loginService.refreshAccessToken(authPreferences.getAccessToken(), authPreferences.getRefreshToken())
                .map(new TokenSessionMapper(this));
        return refreshed.onErrorResumeNext(new ErrorTransformer(this)).map(token -> (String) token);
    }

    /**
     * Ends the session: the tokens and cached answers of the user are dropped.
     */
    @Override
    public void logout() {
        clearSession();
        cacheManager.clear();
    }

    /**
     * Asks the server to send the user a way to set a new password (LoginApi recovery/).
     */
    public Completable recoverPassword(String username) {
        return loginService.recoverPassword(username);
    }

    /**
     * Asks the server to send the usernames of the account with this e-mail address.
     */
    public Completable recoverUsername(String email) {
        return loginService.recoverUsername(email);
    }

    /**
     * Signs out: the server forgets this device (a failure there does not stop the sign-out), then
     * the session ends.
     */
    public Completable signOut() {
        return deviceToken()
                .flatMap(deviceToken -> sessionCall(pinService.apiInterface.removeDevice(deviceToken))
                        .onErrorResumeNext(ErrorRecoverer.INSTANCE)
                        .toSingleDefault(deviceToken))
                .doOnSuccess(new CleanupConsumer(this))
                .doOnSuccess(new StringConsumer2(this))
                .ignoreElement();
    }

    /**
     * The end of a sign-out of the device: nothing of the user's session stays.
     */
    public void handleString(String deviceToken) {
        Logger.info("Device %s signed out", deviceToken);
        cacheManager.clear();
    }

    /**
     * Makes sure the signed-in user has a valid access token before the onboarding starts.
     */
    @Override
    public Completable initialize() {
        return isLoggedIn() ? Completable.fromCallable(this::refreshToken) : Completable.complete();
    }

    @Override
    public boolean isOnboarding() {
        return authPreferences.isFirstOnBoarding();
    }

    /**
     * The web screens act for the signed-in user, so they are offered while there is a session.
     */
    @Override
    public boolean isEnabled() {
        return isLoggedIn();
    }

    /**
     * Privacy consents belong to the signed-in user.
     */
    @Override
    public boolean isPrivacyEnabled() {
        return isLoggedIn();
    }

    /**
     * The msisdn of the signed-in user, or null when none is known.
     */
    @Override
    public String getMsisdn() throws TokenRefreshException {
        if (!isLoggedIn()) {
            throw new TokenRefreshException("There is no signed-in session");
        }
        String msisdn = authPreferences.getPhoneNumber();
        return msisdn.isEmpty() ? null : msisdn;
    }

    /**
     * The signed-in user's profile id, which the auth server sets as the KEYCLOAK_IDENTITY cookie
     * of the sign-in.
     */
    @Override
    public String getUserId() throws TokenRefreshException {
        if (!isLoggedIn()) {
            throw new TokenRefreshException("There is no signed-in session");
        }
        String identity = authPreferences.getKeycloakSessionIdentity();
        int separator = identity != null ? identity.indexOf('=') : -1;
        String id = separator >= 0 ? identity.substring(separator + 1).trim() : identity;
        if (id == null || id.isEmpty()) {
            throw new TokenRefreshException("The session tells no profile");
        }
        return id;
    }

    /**
     * A valid access token, or "" when the session cannot be refreshed.
     */
    private String currentAccessToken() {
        try {
            return refreshToken();
        } catch (TokenRefreshException e) {
            return "";
        }
    }

    private String storeTokens(TokenResponse response) {
        long now = System.currentTimeMillis();
        authPreferences.setAccessToken(response.getAccessToken());
        authPreferences.setAccessExpireAt(now + response.getExpiresIn() * 1000L);
        if (response.getRefreshToken() != null) {
            authPreferences.setRefreshToken(response.getRefreshToken());
            authPreferences.setRefreshExpireAt(now + response.getRefreshExpiresIn() * 1000L);
        }
        lastRefreshAt = now;
        return response.getAccessToken();
    }

    private void clearSession() {
        authPreferences.setAccessToken("");
        authPreferences.setAccessExpireAt(0L);
        authPreferences.clearRefreshToken();
        authPreferences.setRememberMeCookies("");
        authPreferences.setKeycloakSessionCookies("");
        authPreferences.setKeycloakSessionIdentity("");
        serviceConnected = false;
    }
}
