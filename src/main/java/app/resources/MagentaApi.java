package app.resources;

import com.google.gson.JsonObject;

import java.util.List;

import app.ServicesEligibility;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Magenta upgrade calls of the profile API: the services of the profile that can take an
 * offer, their eligibility for it, and the upgrade itself.
 */
public interface MagentaApi {

    @GET("magenta/services")
    Single<List<MagentaService>> getServices(@Query("productOfferId") String productOfferId);

    /**
     * The body names the product offer ("productOfferId") and the ids of the selected services
     * ("services").
     */
    @POST("magenta/eligibility")
    Single<ServicesEligibility> checkEligibility(@Body JsonObject request);

    @POST("magenta/upgradeOffers")
    Single<MagentaUpgradeResult> upgradeOffers(@Body MagentaUpgradeOffersRequest request);

    @POST("magenta/upgradeServices")
    Single<MagentaUpgradeResult> upgradeServices(@Body MagentaUpgradeServicesRequest request);
}
