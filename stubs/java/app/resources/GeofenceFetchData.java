/*
 * Stand-in for the MoEngage SDK's geofence fetch request as GeofenceApi reads it, written from its
 * callers in src/main/java: the app id the request names, the request parameters, the device's
 * location and whether the app is in the foreground.
 */
package app.resources;

import com.moe.pushlibrary.models.GeoLocation;

public final class GeofenceFetchData {
    public final String headers;
    public final RequestParams requestParams;
    public final GeoLocation location;
    public final boolean isForeground;

    public GeofenceFetchData(String headers, RequestParams requestParams, GeoLocation location, boolean isForeground) {
        this.headers = headers;
        this.requestParams = requestParams;
        this.location = location;
        this.isForeground = isForeground;
    }
}
