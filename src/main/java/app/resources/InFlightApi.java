package app.resources;

import com.google.gson.JsonElement;
import com.meldalio.oneapp.cms.data.api.response.InFlightCredential;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InFlightApi {

    /**
     * Requests the in-flight Wi-Fi login for the user.
     *
     * @param url                the credential endpoint, absolute or relative to the in-flight base URL
     * @param campaignParameters the user's campaign parameters, sent as the body
     */
    @POST
    Single<InFlightCredential> fetchCredential(@Url String url, @Header("X-App-Id") String appId,
                                               @Body JsonElement campaignParameters, @Header("X-Msisdn") String msisdn);
}
