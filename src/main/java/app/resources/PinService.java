/*
 * Service over AuthApi at the auth base URL for creating a PIN, SSO login and setting a password.
 * createPin attaches a Device to the given pin before sending it. ssoLogin adds the navigator's
 * cookie as a header. setPassword resolves the account selection lazily to get the profile id for
 * the request path.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.SetPasswordRequest;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import com.meldalio.oneapp.core.data.entity.Device;
import com.meldalio.oneapp.core.data.entity.Pin;

import dagger.Lazy;
import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.Retrofit;

@ComponentMarker
public final class PinService extends CertificateTransparencyConfigurator<AuthApi> {

    protected final AuthNavigator authNavigator;
    protected final Lazy<AccountSelection> navigatorLazy;

    public PinService(AppEnvironment settingsStore, Retrofit.Builder apiCallback, AuthNavigator authNavigator,
                      Lazy<AccountSelection> navigatorLazy) {
        super(settingsStore, apiCallback, settingsStore.getAuthBaseUrl(), AuthApi.class);
        this.authNavigator = authNavigator;
        this.navigatorLazy = navigatorLazy;
    }

    public final Single<CreatePinResponse> createPin(Pin pin, String fireBaseToken, String deviceToken) {
        Device device = new Device(fireBaseToken, deviceToken);
        // This changes the caller's pin in place. The Device built from the two tokens stays on it
        // after the call.
        pin.setDevice(device);
        return apiInterface.createPinRemote(mEnvironment.getAuthorizationHeader(), pin);
    }

    public final Single<SSOTokenResponse> ssoLogin(String key, SSOTokenRequest request) {
        // key is sent verbatim as the whole Authorization header value, so it must already include
        // any prefix the server expects.
        return apiInterface.ssoLogin(key, authNavigator.getCookie(), request);
    }

    public final Completable setPassword(SetPasswordRequest body) {
        // navigatorLazy is resolved on the first call. getSelectedProfile() must not return null
        // here, and its id is cast to String for the path.
        return apiInterface.setPassword((String) navigatorLazy.get().getSelectedProfile().getId(), body);
    }
}
