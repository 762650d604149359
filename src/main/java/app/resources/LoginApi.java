/*
 * Retrofit interface for the login, PIN, recovery and token endpoints, and each call takes the
 * Authorization header value as its first argument. Calls that return tokens or IMSI data are
 * wrapped in Retrofit's Response. This lets LoginService read raw headers such as Set-Cookie as
 * well as the body.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.NewAccessTokenRequest;
import com.meldalio.oneapp.auth.api.request.RecoveryPassword;
import com.meldalio.oneapp.auth.api.request.RecoveryUsername;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.ImsiResponse;
import com.meldalio.oneapp.cms.data.api.response.TokenResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface LoginApi {

    /**
     * login and loginWithImsiRemote hit the same POST login/ endpoint. They differ only in the
     * type the reply body is converted to.
     */
    @POST("login/")
    Single<Response<TokenResponse>> login(@Header("Authorization") String credentials, @Body LoginRequest loginRequest);

    @POST("login/")
    Single<Response<ImsiResponse>> loginWithImsiRemote(@Header("Authorization") String credentials, @Body LoginRequest loginRequest);

    @POST("pin/")
    Single<CreatePinResponse> createPinRemote(@Header("Authorization") String credentials, @Body Pin pin);

    /**
     * Uses PUT instead of POST, on the same pin/ path as createPinRemote.
     */
    @PUT("pin/")
    Single<Response<TokenResponse>> verifyPinRemote(@Header("Authorization") String credentials, @Body Pin pin);

    /**
     * Both recovery calls share POST recovery/. The body type, RecoveryPassword or
     * RecoveryUsername, tells them apart.
     */
    @POST("recovery/")
    Completable recoverPasswordRemote(@Header("Authorization") String credentials, @Body RecoveryPassword recoveryPassword);

    @POST("recovery/")
    Completable recoverUsernameRemote(@Header("Authorization") String credentials, @Body RecoveryUsername recoveryUsername);

    @POST("token/")
    Single<Response<TokenResponse>> refreshToken(@Header("Authorization") String credentials, @Body NewAccessTokenRequest newAccessTokenRequest);

    /**
     * Same endpoint and body as refreshToken, with an added Cookie header.
     */
    @POST("token/")
    Single<Response<TokenResponse>> refreshTokenWithCookie(@Header("Authorization") String credentials, @Body NewAccessTokenRequest newAccessTokenRequest, @Header("Cookie") String cookie);

}
