/*
 * Retrofit endpoints for startup: a config fetch, a first-intro metadata fetch and a bare POST.
 * Each returns an RxJava Single that yields one value or an error.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppStartupApi {
    @GET("v1/appStartupConfig/natco/{natcoKey}/cms/{cmsApiKey}")
    Single<StartupConfig> fetchStartupConfig(@Path("natcoKey") String natcoKey, @Path("cmsApiKey") String cmsApiKey, @Query("client") String client, @Query("buildNumber") int buildNumber);

    @GET("v1/screenBuilder/firstIntro/fetchFirstIntroMeta/{natcoKey}")
    Single<AppUpdateInfo> fetchFirstIntroMeta(@Path("natcoKey") String natcoKey, @Query("platform") String platform, @Query("version") String version, @Query("language") String language, @Query("tenantId") String tenantId);

    @POST
    Single<String> postPayload(@Url String url);
}
