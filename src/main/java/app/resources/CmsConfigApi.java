package app.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.cmsinterface.cmsFormResponse.CmsFormResponse;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * CMS configuration endpoints.
 */
public interface CmsConfigApi {

    /**
     * The API monitoring (central logging) configuration, as raw JSON.
     */
    @GET("cms/v1/logging-config")
    Single<ResponseBody> fetchLoggingConfig();

    /**
     * The latest configuration for the key, or the part of it that changed; it carries its
     * "version".
     */
    @GET("cms/v1/config/{configKey}")
    Single<JsonElement> fetchConfig(@Path("configKey") String configKey);

    @GET("cms/v1/config/{configKey}/translations")
    Single<JsonObject> fetchTranslations(@Path("configKey") String configKey);

    @GET("cms/v1/forms")
    Single<CmsFormResponse> loadForm(@Query("name") String formName, @Query("lang") String language);
}
