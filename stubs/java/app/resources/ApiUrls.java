/*
 * Stand-in for the MoEngage SDK's API helpers, written from their callers in src/main/java
 * (CampaignApi, GeofenceApi, ServerSyncTask): the host of a data region, a request to an address
 * and the device's request parameters. MoEngage's servers are not here: the hosts are placeholders
 * under the reserved .invalid domain, and HttpClient sends nothing to them.
 */
package app.resources;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;

public final class ApiUrls {
    private ApiUrls() {
    }

    public static String hostForRegion(DataCenter region) {
        return "moengage-" + region.name().toLowerCase() + ".invalid";
    }

    public static HttpRequest buildRequest(Uri uri, HttpRequest.HttpMethod method, String appId) {
        return new HttpRequest(uri, method, appId);
    }

    public static RequestParams getRequestParams(Context context) throws JSONException {
        return new RequestParams(DeviceUtils.getDeviceInfo(context));
    }
}
