package app.resources;

import com.meldalio.oneapp.auth.api.request.AdminLoginRequest;
import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.SetPasswordRequest;
import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.api.response.ProfilePinStatusResponse;
import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import app.resources.nba;
import app.resources.nbx;
import app.resources.ovu;
import app.resources.ovx;
import app.resources.owa;
import app.resources.owc;
import app.resources.owf;
import app.resources.owh;
import app.resources.owj;
import app.resources.owk;
import app.resources.owo;
import app.resources.owq;

/**
 * Unlike LoginApi, only createPinRemote and ssoLogin here take an Authorization value as an
 * argument.
 */
@ComponentMarker
public interface AuthApi {

    /**
     * discoverServices and addServices use the same path with different bodies, and both clear the
     * same five caches.
     */
    @owj(ˎ = "addServices/")
    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    nbx<DiscoverServicesResponse> discoverServices(@ovu LoginRequest loginRequest);

    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @owj(ˎ = "addServices/")
    nbx<DiscoverServicesResponse> addServices(@ovu Pin pin);

    @owj(ˎ = "servicePin/")
    nbx<CreatePinResponse> createServicePin(@ovu Pin pin);

    /**
     * The fixed Cache-Control header applies only to this permissions lookup.
     */
    @owc(ˎ = "Cache-Control: no-cache")
    @owa(ˋ = "profilePin/permissions")
    nbx<ProfilePinStatusResponse> getPinPermissions(@owq(ˏ = "profileId") String profileId);

    @owj(ˎ = "profilePin/validate")
    nba validatePin(@ovu UpdatePinRequest updatePinRequest);

    @owk(ˎ = "profilePin/modify")
    nba modifyPin(@ovu UpdatePinRequest updatePinRequest);

    /**
     * The PIN and service changes here clear the five caches. validatePin, modifyPin and
     * createServicePin list none.
     */
    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @owk(ˎ = "servicePin/")
    nba deleteServicePin(@ovu Pin pin);

    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @owk(ˎ = "pin/")
    nba updatePin(@ovu Pin pin);

    /**
     * Shares the login/ path with the LoginApi calls but uses ovx and a deviceId argument.
     */
    @ovx(ˎ = "login/")
    nba removeDevice(@owq(ˏ = "deviceId") String deviceId);

    @owj(ˎ = "pin/")
    nbx<CreatePinResponse> createPinRemote(@owf(ˏ = "Authorization") String credentials, @ovu Pin pin);

    /**
     * The {id} placeholder in the path is filled from profileId.
     */
    @owh(ˏ = "profiles/{id}/passwords/")
    nba setPassword(@owo(ˋ = "id") String profileId, @ovu SetPasswordRequest body);

    /**
     * bearer is passed as the Authorization value exactly as given; it is not taken from
     * mEnvironment.
     */
    @owj(ˎ = "sso")
    nbx<SSOTokenResponse> ssoLogin(@owf(ˏ = "Authorization") String bearer, @owf(ˏ = "Cookie") String cookie, @ovu SSOTokenRequest request);

    @owj(ˎ = "adminLogin/")
    nbx<Void> adminLogin(@ovu AdminLoginRequest body);
}
