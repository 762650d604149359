/*
 * Stand-in for the MoEngage SDK's common request fields, written from its callers in
 * src/main/java (GeofenceFetchTask, ServerSyncTask, CampaignFetchRequest, CampaignApi): the app id,
 * the device information as request parameters and the device's unique id.
 */
package app.resources;

import org.json.JSONObject;

public class BaseRequest {
    public final String appId;
    public final JSONObject deviceInfo;
    public final RequestParams params;
    public final String uniqueId;

    public BaseRequest(String appId, JSONObject deviceInfo, String uniqueId) {
        this(appId, new RequestParams(deviceInfo), uniqueId);
    }

    public BaseRequest(String appId, RequestParams params, String uniqueId) {
        this.appId = appId;
        this.params = params;
        this.deviceInfo = params.json;
        this.uniqueId = uniqueId;
    }

    /** A request that carries the same fields as the one given. */
    public BaseRequest(BaseRequest request) {
        this(request.appId, request.params, request.uniqueId);
    }
}
