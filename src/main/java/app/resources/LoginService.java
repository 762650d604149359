package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.NewAccessTokenRequest;
import com.meldalio.oneapp.auth.api.request.RecoveryPassword;
import com.meldalio.oneapp.auth.api.request.RecoveryUsername;
import com.meldalio.oneapp.auth.api.request.TelekomLogin;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.ImsiResponse;
import com.meldalio.oneapp.auth.api.response.TokenResponse;
import com.meldalio.oneapp.core.data.entity.Device;
import com.meldalio.oneapp.core.data.entity.Pin;

import java.util.List;

import app.resources.nba;
import app.resources.nbx;
import app.resources.nco;
import app.resources.ncz;
import app.resources.njk;
import app.resources.nlf;
import app.resources.ouu;
import app.resources.ouz;

/**
 * Sends the login, PIN, recovery and token-refresh calls to the auth base URL, and stores cookies
 * from login responses through authNavigator.
 */
public final class LoginService extends CertificateTransparencyConfigurator<LoginApi> {

    protected final AuthNavigator authNavigator;

    public LoginService(SettingsStore settingsStore, ouz.if_ apiCallback, AuthNavigator authNavigator) {
        super(settingsStore, apiCallback, settingsStore.getAuthBaseUrl(), LoginApi.class);
        this.authNavigator = authNavigator;
    }

    /**
     * Each login variant builds a LoginRequest of its own Type and wraps the call with a mapper.
     * If nlf.ͺ is set, the wrapped call goes through nlf.ˋ; otherwise it is returned unchanged.
     */
    public final nbx<TokenResponse> loginWithIpMapping(String type, String msisdn, boolean isRememberMeMandatory) {
        // In this variant the second Device argument is the msisdn, not a device token.
        Device device = new Device(type, msisdn);
        nbx<ouu<TokenResponse>> loginWithIpMappingCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.IP_MAPPING, device, isRememberMeMandatory));
        TokenResponseMapper mapper = new TokenResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(loginWithIpMappingCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    public final nbx<TokenResponse> loginWithHeaderEnrichment(String type, String nonce, String msisdn, boolean isRememberMeMandatory) {
        // As with IP mapping, the msisdn takes the place of the device token. The nonce is sent
        // next to a null credential.
        Device device = new Device(type, msisdn);
        nbx<ouu<TokenResponse>> loginWithHeaderEnrichmentCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.HEADER_ENRICHMENT, device, null, nonce, isRememberMeMandatory));
        TokenResponseMapper mapper = new TokenResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(loginWithHeaderEnrichmentCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    public final nbx<ImsiResponse> loginWithImsi(String type, String imsi, String deviceToken, boolean isRememberMeMandatory) {
        // The IMSI goes in the request body and the device token in the Device. The response type
        // is ImsiResponse, so ImsiResponseMapper wraps it instead of TokenResponseMapper.
        Device device = new Device(type, deviceToken);
        nbx<ouu<ImsiResponse>> loginImsiCall = apiInterface.loginWithImsiRemote(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.IMSI, device, imsi, isRememberMeMandatory));
        ImsiResponseMapper mapper = new ImsiResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(loginImsiCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    public final nbx<TokenResponse> loginWithTelekom(String type, String username, String password, String deviceToken, boolean isRememberMeMandatory) {
        TelekomLogin telekomLogin = new TelekomLogin(username, password);
        Device device = new Device(type, deviceToken);
        nbx<ouu<TokenResponse>> loginWithTelekomCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), new LoginRequest(LoginRequest.Type.TELEKOM, device, telekomLogin, isRememberMeMandatory));
        TokenResponseMapper mapper = new TokenResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(loginWithTelekomCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    public final nbx<TokenResponse> loginWithFacebook(String type, String facebookUserId, String facebookToken, String deviceToken, boolean isRememberMeMandatory) {
        Device device = new Device(type, deviceToken);
        // The Type is SOCIAL. The provider name, user id and token are set after construction, and
        // isRememberMeMandatory is passed both here and to setSocialInfo.
        LoginRequest loginRequest = new LoginRequest(LoginRequest.Type.SOCIAL, device, isRememberMeMandatory);
        loginRequest.setSocialInfo("facebook", facebookUserId, facebookToken, isRememberMeMandatory);
        nbx<ouu<TokenResponse>> loginWithFacebookCall = apiInterface.login(mEnvironment.getAuthorizationHeader(), loginRequest);
        TokenResponseMapper mapper = new TokenResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(loginWithFacebookCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    /**
     * This changes the caller's Pin by attaching a new Device before sending. The call is returned
     * as is, with no mapper.
     */
    public final nbx<CreatePinResponse> createPin(Pin pin, String fireBaseToken, String deviceToken) {
        Device device = new Device(fireBaseToken, deviceToken);
        pin.setDevice(device);
        return apiInterface.createPinRemote(mEnvironment.getAuthorizationHeader(), pin);
    }

    public final nbx<TokenResponse> verifyPin(Pin pin) {
        nbx<ouu<TokenResponse>> verifyPinCall = apiInterface.verifyPinRemote(mEnvironment.getAuthorizationHeader(), pin);
        TokenResponseMapper mapper = new TokenResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(verifyPinCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    /**
     * Only the username is sent, and the call has no response body type.
     */
    public final nba recoverPassword(String username) {
        RecoveryPassword recoveryPassword = new RecoveryPassword(username);
        return apiInterface.recoverPasswordRemote(mEnvironment.getAuthorizationHeader(), recoveryPassword);
    }

    public final nba recoverUsername(String email) {
        RecoveryUsername recoveryUsername = new RecoveryUsername(email);
        return apiInterface.recoverUsernameRemote(mEnvironment.getAuthorizationHeader(), recoveryUsername);
    }

    /**
     * The Cookie header is added only when authNavigator holds a non-empty cookie. Both null and
     * "" select the plain refresh call.
     */
    public final nbx<TokenResponse> refreshAccessToken(String accessToken, String refreshToken) {
        NewAccessTokenRequest newAccessTokenRequest = new NewAccessTokenRequest(refreshToken, accessToken);

        nbx<ouu<TokenResponse>> refreshTokenCall;
        String cookie = authNavigator.getCookie();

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
        TokenResponseMapper mapper = new TokenResponseMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbx mapped = new njk<>(refreshTokenCall, mapper);
        nco assemblyHook = nlf.ͺ;
        if (assemblyHook != null) {
            return (nbx) nlf.ˋ(assemblyHook, mapped);
        }
        return mapped;
    }

    /**
     * Reads every Set-Cookie header and splits each one on ';' and ','. Trimmed pieces whose text
     * starts with one of three names are stored, and all other pieces are ignored.
     */
    protected final <T> T saveCookies(ouu<T> login) {
        List<String> tokenList = login.ˊ.headers().values("Set-Cookie");
        AuthNavigator navigator = authNavigator;
        for (String token : tokenList) {
            // For example, "REMEMBER_ME=abc; Path=/; HttpOnly" splits into "REMEMBER_ME=abc", "
            // Path=/" and " HttpOnly". After trimming, only the first piece is stored.
            String[] sections = token.split("[;,]");
            for (String section : sections) {
                section = section.trim();
                // The whole piece is stored, name and '=' included. Prefix matching also accepts
                // longer names that begin with the same text, and a later matching piece is passed
                // to the same setter after an earlier one.
                if (section.startsWith("REMEMBER_ME")) {
                    navigator.authPreferences.setRememberMeCookies(section);
                } else if (section.startsWith("KEYCLOAK_SESSION")) {
                    navigator.authPreferences.setKeycloakSessionCookies(section);
                } else if (section.startsWith("KEYCLOAK_IDENTITY")) {
                    navigator.authPreferences.setKeycloakSessionIdentity(section);
                }
            }
        }
        return login.ॱ;
    }
}
