/*
 * Builds and sends the two geofence requests as HTTPS POSTs to a host chosen from the configured
 * data region: one reports a fence hit at the current position, and the other asks for fences near
 * a location. Each method writes fields from its data object into that object's request-parameter
 * JSON. It then wraps that JSON under "query_params" in a new payload and runs it through
 * HttpClient. Any exception is logged and becomes a null response, which ResponseParser turns into
 * a failed result.
 */
package app.resources;

import android.net.Uri;

import org.json.JSONObject;

public final class GeofenceApi {

    public static HttpResponse geofenceHit2(GeofenceHitData hitData) {
        try {
            // Only the path differs between the two methods. The host is looked up from
            // SdkConfig's dataRegion on every call.
            final Uri uri = new Uri.Builder()
                    .scheme("https")
                    .encodedAuthority(ApiUrls.hostForRegion(SdkConfig.getInstance().dataRegion))
                    .appendEncodedPath("v1/geoFenceHit")
                    .build();

            HttpRequest httpRequestBuilder =
                    ApiUrls.buildRequest(uri, HttpRequest.HttpMethod.POST, hitData.headers);

            // The caller's requestParams JSON is written in place, so reusing the same hitData
            // overwrites these keys instead of adding new ones.
            RequestParams requestParams = hitData.requestParams;
            // Coordinates are sent as strings, so latitude 12.5 becomes "12.5", while the other
            // hit fields keep their own JSON types.
            requestParams.json.put("curr_lat", String.valueOf(hitData.location.latitude));
            requestParams.json.put("curr_long", String.valueOf(hitData.location.longitude));
            requestParams.json.put("geoIds", hitData.geoIds);
            requestParams.json.put("isForeground", hitData.isForeground);
            requestParams.json.put("transitionType", hitData.transitionType);
            requestParams.json.put("push_id", hitData.pushId);

            JSONObject payload = new JSONObject();
            payload.put("query_params", requestParams.json);
            httpRequestBuilder.body = payload;

            HttpClient httpClient = new HttpClient(httpRequestBuilder.build());
            return httpClient.execute();

        } catch (Exception e) {
            // A null return is the failure signal here; parseHitResponse2 maps a null response to
            // HitResult(false).
            Logger2.log("Geofence_1.0.01_ApiManager geofenceHit() : ", e);
            return null;
        }
    }

    /**
     * Fetch Geofence data from Server using the specified location
     *
     * @param fetchData payload data required encode in request
     * @return HttpResponse
     */
    public static HttpResponse fetchGeofence2(GeofenceFetchData fetchData) {
        try {
            final Uri uri = new Uri.Builder()
                    .scheme("https")
                    .encodedAuthority(ApiUrls.hostForRegion(SdkConfig.getInstance().dataRegion))
                    .appendEncodedPath("v1/geoFences")
                    .build();

            HttpRequest httpRequestBuilder = ApiUrls.buildRequest(uri,
                    HttpRequest.HttpMethod.POST, fetchData.headers);

            RequestParams requestParams = fetchData.requestParams;
            // These are the same coordinate values as in the hit request, but sent under the keys
            // "lat" and "lng".
            requestParams.json.put("lat", String.valueOf(fetchData.location.latitude));
            requestParams.json.put("lng", String.valueOf(fetchData.location.longitude));
            requestParams.json.put("isForeground", fetchData.isForeground);

            JSONObject payload = new JSONObject();
            payload.put("query_params", requestParams.json);
            httpRequestBuilder.body = payload;
            HttpClient httpClient = new HttpClient(httpRequestBuilder.build());
            return httpClient.execute();
        } catch (Exception e) {
            Logger2.log("Geofence_1.0.01_ApiManager fetchGeofence() : ", e);
        }
        // This line is reached only when the try block threw, since every path inside it returns.
        return null;
    }
}
