/*
 * Fetches, through the API, the services that can take a product offer, and checks their
 * eligibility with a JSON body built here.
 */
package app.resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import app.ServicesEligibility;
import io.reactivex.Single;

/**
 * The profile's services that can take a Magenta offer, and their eligibility for it.
 */
public final class ServicesRepository extends BaseInteractor<Object> {
    private final MagentaApi offerApi;

    public ServicesRepository(MagentaApi offerApi) {
        this.offerApi = offerApi;
    }

    public Single<List<MagentaService>> getServices(String productOfferId) {
        return offerApi.getServices(productOfferId);
    }

    public Single<ServicesEligibility> checkEligibility(String productOfferId, List<ServiceModel> services) {
        // The body is {"productOfferId": id, "services": [ids]}; services a then b give ["a","b"]
        // in list order, and an empty list sends an empty array.
        JsonObject request = new JsonObject();
        request.addProperty("productOfferId", productOfferId);
        JsonArray ids = new JsonArray();
        for (ServiceModel service : services) {
            ids.add(service.getId());
        }
        request.add("services", ids);
        return offerApi.checkEligibility(request);
    }
}
