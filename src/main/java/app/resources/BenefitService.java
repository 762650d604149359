package app.resources;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.service.api.response.BenefitResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The benefit calls of the profile API: a user's benefits of a campaign, and a campaign's banners
 * and tiles for the parameters the banner data manager builds.
 */
public interface BenefitService {

    @GET("benefits/{campaignId}")
    Single<BenefitResponse> getBenefits(@Path("campaignId") String campaignId, @Query("subscriptionId") String subscriptionId,
                                        @Query("customerId") String customerId);

    @POST("benefits/campaign")
    Single<BenefitCampaign> fetchCampaign(@Body JsonObject parameters);
}
