/*
 * Builds login, PIN, recovery and token-refresh requests for the LoginApi endpoints and adapts
 * their replies. Each login sends a Device and a typed LoginRequest with the environment's
 * Authorization header, and maps the Retrofit Response through a forwarding function built on this
 * service. refreshAccessToken adds the navigator's cookie when one exists. saveCookies copies
 * remember-me and Keycloak session cookies from Set-Cookie headers into the navigator's auth
 * preferences, then returns the body.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.NewAccessTokenRequest;
import com.meldalio.oneapp.auth.api.request.RecoveryPassword;
import com.meldalio.oneapp.auth.api.request.RecoveryUsername;
import com.meldalio.oneapp.auth.api.request.TelekomLogin;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.ImsiResponse;
import com.meldalio.oneapp.cms.data.api.response.TokenResponse;
import com.meldalio.oneapp.core.data.entity.Device;
import com.meldalio.oneapp.core.data.entity.Pin;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LoginService extends CertificateTransparencyConfigurator<LoginApi> {

    /**
     * Supplies the stored cookie for token refresh and holds the authPreferences that saveCookies
     * writes to.
     */
    protected final AuthNavigator authNavigator;

    public LoginService(AppEnvironment settingsStore, Retrofit.Builder apiCallback, AuthNavigator authNavigator) {
        // The base URL and LoginApi.class go to the superclass. The superclass provides the
        // apiInterface and mEnvironment fields used by every method below.
        super(settingsStore, apiCallback, settingsStore.getAuthBaseUrl(), LoginApi.class);
        this.authNavigator = authNavigator;
    }

    /**
     * Each login variant builds a LoginRequest of its own Type and wraps the call with a mapper.
     * If RxJavaPlugins.getOnSingleAssembly() is set, the wrapped call goes through
     * RxJavaPlugins.onAssembly; otherwise it is returned unchanged.
     */
    public final Single<TokenResponse> loginWithIpMapping(String type, String msisdn, boolean isRememberMeMandatory) {
        Device device = new Device(type, msisdn);
        // The IP-mapping request carries only the Device built from type and msisdn, plus the
        // remember-me flag. No credentials object is sent.
        Single<Response<TokenResponse>> loginWithIpMappingCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.IP_MAPPING, device, isRememberMeMandatory));
        ForwardingFunctionA mapper = new ForwardingFunctionA(this);
        // This requireNonNull, SingleMap and hook check spell out what Single.map does inside
        // RxJava. The null check cannot fail for a mapper created on the line above.
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(loginWithIpMappingCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            // onAssembly applies the installed hook and returns whatever Single the hook yields,
            // so a hook may wrap or replace the mapped call.
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    public final Single<TokenResponse> loginWithHeaderEnrichment(String type, String nonce, String msisdn, boolean isRememberMeMandatory) {
        Device device = new Device(type, msisdn);
        // Here the third LoginRequest argument is null and the fourth is the nonce. The IMSI and
        // Telekom variants instead pass a single object in third place.
        Single<Response<TokenResponse>> loginWithHeaderEnrichmentCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.HEADER_ENRICHMENT, device, null, nonce, isRememberMeMandatory));
        ForwardingFunctionA mapper = new ForwardingFunctionA(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(loginWithHeaderEnrichmentCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    public final Single<ImsiResponse> loginWithImsi(String type, String imsi, String deviceToken, boolean isRememberMeMandatory) {
        // The IMSI goes in the request body and the device token in the Device. The response type
        // is ImsiResponse, so ForwardingFunctionB wraps it instead of ForwardingFunctionA.
        Device device = new Device(type, deviceToken);
        // This goes through loginWithImsiRemote, the same POST login/ endpoint as the other
        // logins, so that the reply converts to ImsiResponse.
        Single<Response<ImsiResponse>> loginImsiCall = apiInterface.loginWithImsiRemote(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.IMSI, device, imsi, isRememberMeMandatory));
        ForwardingFunctionB mapper = new ForwardingFunctionB(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(loginImsiCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    public final Single<TokenResponse> loginWithTelekom(String type, String username, String password, String deviceToken, boolean isRememberMeMandatory) {
        // Username and password travel in the body inside TelekomLogin. The Authorization header
        // still comes from the environment.
        TelekomLogin telekomLogin = new TelekomLogin(username, password);
        Device device = new Device(type, deviceToken);
        Single<Response<TokenResponse>> loginWithTelekomCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.TELEKOM, device, telekomLogin, isRememberMeMandatory));
        ForwardingFunctionA mapper = new ForwardingFunctionA(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(loginWithTelekomCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    public final Single<TokenResponse> loginWithFacebook(String type, String facebookUserId, String facebookToken, String deviceToken, boolean isRememberMeMandatory) {
        Device device = new Device(type, deviceToken);
        LoginRequest loginRequest = new LoginRequest(LoginRequest.Type.SOCIAL, device, isRememberMeMandatory);
        // The provider name is fixed to "facebook". The remember-me flag is passed here as well as
        // to the constructor.
        loginRequest.setSocialInfo("facebook", facebookUserId, facebookToken, isRememberMeMandatory);
        Single<Response<TokenResponse>> loginWithFacebookCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), loginRequest);
        ForwardingFunctionA mapper = new ForwardingFunctionA(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(loginWithFacebookCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    public final Single<CreatePinResponse> createPin(Pin pin, String fireBaseToken, String deviceToken) {
        // setDevice changes the caller's pin in place; this Device pairs the Firebase token with
        // the device token. The reply is returned without a mapper.
        Device device = new Device(fireBaseToken, deviceToken);
        pin.setDevice(device);
        return apiInterface.createPinRemote(mEnvironment.getAuthorizationHeader(), pin);
    }

    public final Single<TokenResponse> verifyPin(Pin pin) {
        // Sent as PUT pin/ and mapped like the logins, so success yields a TokenResponse.
        Single<Response<TokenResponse>> verifyPinCall = apiInterface.verifyPinRemote(mEnvironment.getAuthorizationHeader(), pin);
        ForwardingFunctionA mapper = new ForwardingFunctionA(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(verifyPinCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    public final Completable recoverPassword(String username) {
        RecoveryPassword recoveryPassword = new RecoveryPassword(username);
        // Recovery calls return the Completable unchanged: it completes on success and carries no
        // body.
        return apiInterface.recoverPasswordRemote(mEnvironment.getAuthorizationHeader(), recoveryPassword);
    }

    public final Completable recoverUsername(String email) {
        RecoveryUsername recoveryUsername = new RecoveryUsername(email);
        return apiInterface.recoverUsernameRemote(mEnvironment.getAuthorizationHeader(), recoveryUsername);
    }

    public final Single<TokenResponse> refreshAccessToken(String accessToken, String refreshToken) {
        // The request takes the refresh token first and the access token second, the reverse of
        // this method's parameter order.
        NewAccessTokenRequest newAccessTokenRequest = new NewAccessTokenRequest(refreshToken, accessToken);

        Single<Response<TokenResponse>> refreshTokenCall;
        String cookie = authNavigator.getCookie();

        // A null or empty cookie selects the plain refresh call. Any other value, such as
        // "REMEMBER_ME=x", selects the call that sends the navigator's cookie in a Cookie header.
        if (cookie == null || cookie.isEmpty()) {
            refreshTokenCall = apiInterface.refreshToken(
                    mEnvironment.getAuthorizationHeader(),
                    newAccessTokenRequest);
        } else {
            refreshTokenCall = apiInterface.refreshTokenWithCookie(
                    mEnvironment.getAuthorizationHeader(),
                    newAccessTokenRequest,
                    authNavigator.getCookie());
        }
        ForwardingFunctionA mapper = new ForwardingFunctionA(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(refreshTokenCall, mapper);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (assemblyHook != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    /**
     * Collects every Set-Cookie value, splits each one on ';' and ',', and checks each trimmed
     * piece by prefix. For "REMEMBER_ME=a1; Path=/; HttpOnly" the pieces are "REMEMBER_ME=a1",
     * "Path=/" and "HttpOnly". Only the first is stored, as the whole name=value text. An empty
     * header list stores nothing.
     */
    protected final <T> T saveCookies(Response<T> login) {
        List<String> tokenList = login.raw().headers().values("Set-Cookie");
        AuthNavigator navigator = authNavigator;
        for (String token : tokenList) {
            String[] sections = token.split("[;,]");
            for (String section : sections) {
                section = section.trim();
                if (section.startsWith("REMEMBER_ME")) {
                    // A later matching piece calls the same setter again. When several headers
                    // carry the same cookie name, the last one processed is the last value set.
                    navigator.authPreferences.setRememberMeCookies(section);
                } else if (section.startsWith("KEYCLOAK_SESSION")) {
                    navigator.authPreferences.setKeycloakSessionCookies(section);
                } else if (section.startsWith("KEYCLOAK_IDENTITY")) {
                    navigator.authPreferences.setKeycloakSessionIdentity(section);
                }
            }
        }
        // Returns the parsed body. Retrofit's body() is null for a non-2xx response, yet any
        // cookies in that response have already been stored.
        return login.body();
    }
}
