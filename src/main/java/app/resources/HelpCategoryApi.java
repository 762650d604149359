package app.resources;

import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit description of the Help & Support configuration endpoints. The API key goes into the
 * path, where Retrofit URL-encodes it by default. The contextual help call fixes tenantId=1 in its
 * path and names its language query lang, while the two config calls name theirs language.
 */
public interface HelpCategoryApi {

    /**
     * Endpoint for getting Help category tree.
     *
     * This will return all the Help categories.
     *
     * @param language The current language as per UI language settings.
     * @return A stream emitting the help category tree.
     */
    @GET("hns/config/all/{api_key}")
    Observable<HelpAndSupportCategoryResponse> getAllHelpCategories(@Path("api_key") String api_key,
                                                             @Query("language") String language,
                                                             @Header("App-Natco") String headerAppNatco);

    /**
     * Endpoint for getting Support form category tree.
     *
     * This will return all the support form categories.
     *
     * @param language The current language as per UI language settings.
     * @return A {@link Single} object.
     */
    @GET("hns/config/hns-form/{api_key}")
    Single<SupportFormCategoryResponse> getSupportFormConfig(@Path("api_key") String api_key,
                                                                @Query("language") String language,
                                                                @Query("enableBillComplaint") boolean isNewApiAvailable);

    /**
     * Endpoint for getting contextual help content.
     * <p>
     * This will return contextual help content.
     *
     * @return A {@link Single} object.
     */
    @GET("hns/contextualHelp/getContextualHelpContent/{cmsNatcoKey}?tenantId=1")
    Single<ContextualHelpResponse> getContextualHelpContent(@Path("cmsNatcoKey") String cmsNatcoKey, @Query("lang") String language);
}
