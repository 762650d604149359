package app.resources;

import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import javax.inject.Inject;
import retrofit2.Retrofit;

/**
 * This type provides the API layer implementation for Help&Support APIs.
 */
public final class HelpCategoryService extends ApiRepository<HelpCategoryApi> {

    /**
     * The base URL comes from getHelpAndSupportBaseUrl, so all HelpCategoryApi paths resolve
     * against it.
     */
    @Inject
    HelpCategoryService(AppEnvironment environment, Retrofit.Builder callback) {
        super(environment, callback, environment.getHelpAndSupportBaseUrl(), HelpCategoryApi.class);
    }

    /**
     * Method for fetching the list of help and support categories.
     *
     * @param language The current language as per UI language settings.
     * @return A stream emitting the help and support categories.
     */
    public final Observable<HelpAndSupportCategoryResponse> getHelpCategories(String language) {
        // The API key and the App-Natco header value are read from the environment on each call,
        // not taken from the caller.
        return apiInterface.getAllHelpCategories(mEnvironment.getHelpAndSupportApiKey(), language, mEnvironment.getAppNatco());
    }

    /**
     * Method for fetching the list of support form categories.
     *
     * @param language The current language as per UI language settings.
     * @return A {@link Single} object.
     */
    public final Single<SupportFormCategoryResponse> getSupportFormCategories(String language, boolean isNewHSAPIAvailable) {
        // isNewHSAPIAvailable is sent as the enableBillComplaint query parameter.
        return apiInterface.getSupportFormConfig(mEnvironment.getHelpAndSupportApiKey(), language, isNewHSAPIAvailable);
    }

    /**
     * Method for fetching the contextual help content.
     *
     * @return A {@link Single} object.
     */
    public final Single<ContextualHelpResponse> getContextualHelp(String language) {
        // Uses the CMS natco key rather than the Help & Support API key.
        return apiInterface.getContextualHelpContent(mEnvironment.getCmsNatcoKey(), language);
    }
}
