/*
 * Retrofit service interface whose two calls each take an absolute URL per request.
 */
package app.resources;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * HTTP service whose calls take the full request URL.
 */
@ServiceMarker
public interface HttpApi {

    @GET
    Observable<Response<String>> get(@Url final String url);

    /**
     * These headers are fixed for every post while the User-Agent varies per call; the body string
     * is sent as given, so it must already be form-encoded.
     */
    @Headers({"Cache-Control: no-cache", "Content-Type: application/x-www-form-urlencoded"})
    @POST
    Observable<Response<String>> postUrlEncoded(@Url final String url,
                                                   @Header("User-Agent") String userAgent,
                                                   @Body String body);
}
