/*
 * Retrofit interface with one call: POST header-enrichment/ with an Authorization header and a
 * LoginRequest body, returning the MSISDN recognition response as a Single.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.response.MsisdnRecognitionResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HeaderEnrichmentApi {

    @POST("header-enrichment/")
    Single<MsisdnRecognitionResponse> recognize(@Header("Authorization") String authHeader, @Body LoginRequest body);

}
