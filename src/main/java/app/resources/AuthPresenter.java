package app.resources;

import android.content.Context;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.cms.data.api.response.TokenResponse;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

import app.AuthEventListener;
import app.AuthState;
import app.NetworkMonitor;
import dagger.Lazy;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;


/**
 * The signed-in session: keeps the user's tokens in AuthPreferences, hands out a valid access
 * token, refreshing it through the login service when it has expired, and ends the session on
 * logout or when the server rejects the refresh token.
 */
public class AuthPresenter implements ServiceLocator, AuthService {
    /**
     * An access token this close to its expiry is refreshed before use.
     */
    static final long EXPIRY_MARGIN_MS = 30_000L;

    protected final AuthPreferences authPreferences;
    protected final LoginService loginService;
    protected final CacheManager cacheManager;
    private final Object refreshLock = new Object();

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
        this.cacheManager = cacheManager;
    }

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

    public void logError(Throwable error) {
        Logger.error("Session refresh failed", error);
    }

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
            String accessToken = authPreferences.getAccessToken();
            if (!accessToken.isEmpty() && authPreferences.getAccessExpireAt() > System.currentTimeMillis() + EXPIRY_MARGIN_MS) {
                return accessToken;
            }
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

    /**
     * Refreshes the tokens in the background, whether or not the access token has expired.
     */
    public void refreshSession() {
        if (!isLoggedIn()) {
            return;
        }
        requestRefresh().subscribeOn(Schedulers.io()).subscribe(StringConsumer.INSTANCE, new ThrowableConsumer2(this));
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

    @Override
    public String getUserId() throws TokenRefreshException {
        if (!isLoggedIn()) {
            throw new TokenRefreshException("There is no signed-in session");
        }
        return authPreferences.getKeycloakSessionIdentity();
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
        return response.getAccessToken();
    }

    private void clearSession() {
        authPreferences.setAccessToken("");
        authPreferences.setAccessExpireAt(0L);
        authPreferences.clearRefreshToken();
        authPreferences.setRememberMeCookies("");
        authPreferences.setKeycloakSessionCookies("");
    }
}
