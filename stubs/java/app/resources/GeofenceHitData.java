/*
 * Stand-in for the MoEngage SDK's geofence hit request, written from its callers in src/main/java
 * (GeofenceApi): the app id the request names, the request parameters, the device's location, the
 * geofences hit, whether the app is in the foreground, the transition and the push id.
 */
package app.resources;

import com.moe.pushlibrary.models.GeoLocation;

import org.json.JSONArray;

public final class GeofenceHitData {
    public final String headers;
    public final RequestParams requestParams;
    public final GeoLocation location;
    public final JSONArray geoIds;
    public final boolean isForeground;
    public final String transitionType;
    public final String pushId;

    public GeofenceHitData(String headers, RequestParams requestParams, GeoLocation location,
                           JSONArray geoIds, boolean isForeground, String transitionType, String pushId) {
        this.headers = headers;
        this.requestParams = requestParams;
        this.location = location;
        this.geoIds = geoIds;
        this.isForeground = isForeground;
        this.transitionType = transitionType;
        this.pushId = pushId;
    }
}
