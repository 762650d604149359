package app.resources;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Central CMS token endpoints. A null header or field is left out of the request.
 */
public interface CmsAuthApi {

    /**
     * A new central token for the user's app token.
     */
    @POST("cms/v1/auth/token")
    Single<TokenResponse> fetchAuth(@Header("X-Access-Token") String accessToken, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("cms/v1/auth/token/refresh")
    Single<TokenResponse> refreshToken(@Field("refresh_token") String refreshToken, @Field("msisdn") String msisdn,
                                       @Header("X-Access-Token") String accessToken, @Header("X-Bff-Token") String bffToken,
                                       @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("cms/v1/auth/logout")
    Completable logout(@Field("refresh_token") String refreshToken, @Field("msisdn") String msisdn,
                       @Header("X-Access-Token") String accessToken);
}
