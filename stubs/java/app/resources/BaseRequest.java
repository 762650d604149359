/*
 * Stand-in for the MoEngage SDK's common request fields, written from its callers in
 * src/main/java (GeofenceFetchTask): the app id, the device information and the device's unique id.
 */
package app.resources;

import org.json.JSONObject;

public class BaseRequest {
    public final String appId;
    public final JSONObject deviceInfo;
    public final String uniqueId;

    public BaseRequest(String appId, JSONObject deviceInfo, String uniqueId) {
        this.appId = appId;
        this.deviceInfo = deviceInfo;
        this.uniqueId = uniqueId;
    }
}
