package app.resources;

import com.meldalio.oneapp.homegatewayinterface.data.request.AdhocRuleRequest;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The home-gateway API ({@link HgwApi}) of the signed-in user, on the profile API's base URL, with
 * the user's access token on each call.
 * <p>
 * A change on a home gateway runs as a transaction: the first request of it goes without a
 * transaction id and sends the JSON of its request context; while the server answers that it is
 * still running, the change is asked about again with the transaction id the server gave, which
 * goes in the X-TRANSACTION-ID header.
 */
public class HgwApiClient extends CertificateTransparencyConfigurator<HgwApi> {

    public HgwApiClient(AppEnvironment environment, Retrofit.Builder apiCallback) {
        super(environment, apiCallback, environment.getSetting11(), HgwApi.class);
    }

    /**
     * Removes a device from a home.
     */
    public Observable<Response<String>> removeDevices(String homeId, String deviceId, String trxId, String context) {
        return trxId == null
                ? apiInterface.deleteDevice(homeId, deviceId, context)
                : apiInterface.deleteDeviceByTransaction(homeId, deviceId, trxId);
    }

    /**
     * Takes a device off the whitelist of a home, by deleting the rule that put it there.
     */
    public Observable<Response<String>> removeDeviceWhitelist(String homeId, String ruleId, String trxId, String context) {
        return trxId == null
                ? apiInterface.deleteRule(homeId, ruleId, context)
                : apiInterface.deleteRuleByTransaction(homeId, ruleId, trxId);
    }

    /**
     * Deletes a time rule of a home. Unlike removing a whitelist rule, this also drops the cached
     * home, whose state shows the rule.
     */
    public Observable<Response<String>> deleteTimeRule(String homeId, String ruleId, String trxId, String context) {
        return trxId == null
                ? apiInterface.deleteRuleCached(homeId, ruleId, context)
                : apiInterface.deleteRuleTagged(homeId, ruleId, trxId);
    }

    /**
     * Puts a device of a home on the whitelist with an ad hoc rule.
     */
    public Observable<Response<String>> whitelistDevice(String homeId, String deviceId, AdhocRuleRequest request, String trxId) {
        return trxId == null
                ? apiInterface.createAdhocRule(homeId, deviceId, request)
                : apiInterface.updateAdhocRule(homeId, deviceId, trxId, request);
    }
}
