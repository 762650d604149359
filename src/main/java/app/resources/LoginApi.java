package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.NewAccessTokenRequest;
import com.meldalio.oneapp.auth.api.request.RecoveryPassword;
import com.meldalio.oneapp.auth.api.request.RecoveryUsername;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.ImsiResponse;
import com.meldalio.oneapp.auth.api.response.TokenResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import app.resources.nba;
import app.resources.nbx;
import app.resources.ouu;
import app.resources.ovu;
import app.resources.owf;
import app.resources.owj;
import app.resources.owk;

/**
 * Endpoints on the auth base URL. Every method takes the Authorization value as an explicit first
 * argument.
 */
public interface LoginApi {

    @owj(ˎ = "login/")
    nbx<ouu<TokenResponse>> login(@owf(ˏ = "Authorization") String credentials, @ovu LoginRequest loginRequest);

    /**
     * Same path and body as login. Only the declared response type differs.
     */
    @owj(ˎ = "login/")
    nbx<ouu<ImsiResponse>> loginWithImsiRemote(@owf(ˏ = "Authorization") String credentials, @ovu LoginRequest loginRequest);

    @owj(ˎ = "pin/")
    nbx<CreatePinResponse> createPinRemote(@owf(ˏ = "Authorization") String credentials, @ovu Pin pin);

    /**
     * Uses owk instead of owj, on the same pin/ path as createPinRemote.
     */
    @owk(ˎ = "pin/")
    nbx<ouu<TokenResponse>> verifyPinRemote(@owf(ˏ = "Authorization") String credentials, @ovu Pin pin);

    @owj(ˎ = "recovery/")
    nba recoverPasswordRemote(@owf(ˏ = "Authorization") String credentials, @ovu RecoveryPassword recoveryPassword);

    /**
     * Password and username recovery share recovery/. Only the body type tells them apart.
     */
    @owj(ˎ = "recovery/")
    nba recoverUsernameRemote(@owf(ˏ = "Authorization") String credentials, @ovu RecoveryUsername recoveryUsername);

    @owj(ˎ = "token/")
    nbx<ouu<TokenResponse>> refreshToken(@owf(ˏ = "Authorization") String credentials, @ovu NewAccessTokenRequest newAccessTokenRequest);

    /**
     * Same as refreshToken, with an extra Cookie header supplied by the caller.
     */
    @owj(ˎ = "token/")
    nbx<ouu<TokenResponse>> refreshTokenWithCookie(@owf(ˏ = "Authorization") String credentials, @ovu NewAccessTokenRequest newAccessTokenRequest, @owf(ˏ = "Cookie") String cookie);

}
