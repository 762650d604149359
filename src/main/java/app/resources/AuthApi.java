/*
 * Retrofit interface for service discovery, PIN, password, device removal, SSO and admin login
 * calls. Each method returns an RxJava Single or Completable that sends its HTTP request when
 * subscribed. Four calls carry ClearCache with the same five cache names. getPinPermissions sends
 * a no-cache header.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.AdminLoginRequest;
import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.SetPasswordRequest;
import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;
import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ComponentMarker
public interface AuthApi {

    /**
     * discoverServices and addServices both POST to addServices/. Only the body differs: a
     * LoginRequest here and a Pin below.
     */
    @POST("addServices/")
    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    Single<DiscoverServicesResponse> discoverServices(@Body LoginRequest loginRequest);

    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @POST("addServices/")
    Single<DiscoverServicesResponse> addServices(@Body Pin pin);

    @POST("servicePin/")
    Single<CreatePinResponse> createServicePin(@Body Pin pin);

    /**
     * Cache-Control: no-cache asks HTTP caches on the way to revalidate instead of serving a
     * stored permissions reply. profileId travels in the query string.
     */
    @Headers("Cache-Control: no-cache")
    @GET("profilePin/permissions")
    Single<ProfilePinStatusResponse> getPinPermissions(@Query("profileId") String profileId);

    @POST("profilePin/validate")
    Completable validatePin(@Body UpdatePinRequest updatePinRequest);

    @PUT("profilePin/modify")
    Completable modifyPin(@Body UpdatePinRequest updatePinRequest);

    /**
     * Sends PUT to servicePin/, the same path that createServicePin POSTs to. The Pin body carries
     * the data.
     */
    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PUT("servicePin/")
    Completable deleteServicePin(@Body Pin pin);

    @ClearCache(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PUT("pin/")
    Completable updatePin(@Body Pin pin);

    /**
     * Shares the login/ path with the LoginApi calls but uses DELETE and a deviceId argument.
     */
    @DELETE("login/")
    Completable removeDevice(@Query("deviceId") String deviceId);

    /**
     * This is the same request as LoginApi.createPinRemote: POST pin/ with credentials used
     * verbatim as the Authorization header value.
     */
    @POST("pin/")
    Single<CreatePinResponse> createPinRemote(@Header("Authorization") String credentials, @Body Pin pin);

    /**
     * The profile id fills the {id} segment, so profile 42 produces PATCH profiles/42/passwords/.
     */
    @PATCH("profiles/{id}/passwords/")
    Completable setPassword(@Path("id") String profileId, @Body SetPasswordRequest body);

    /**
     * The bearer and cookie strings are sent verbatim as header values. Retrofit leaves out a
     * header whose argument is null.
     */
    @POST("sso")
    Single<SSOTokenResponse> ssoLogin(@Header("Authorization") String bearer, @Header("Cookie") String cookie, @Body SSOTokenRequest request);

    @POST("adminLogin/")
    Single<Void> adminLogin(@Body AdminLoginRequest body);
}
