/*
 * Stand-in for the MoEngage SDK's geofence fetch request, written from its callers in
 * src/main/java (GeofenceFetchTask): the common fields, the device's location and whether the app
 * is in the foreground.
 */
package app.resources;

import com.moe.pushlibrary.models.GeoLocation;

public final class GeofenceRequest {
    public final BaseRequest baseRequest;
    public final GeoLocation location;
    public final boolean isForeground;

    public GeofenceRequest(BaseRequest baseRequest, GeoLocation location, boolean isForeground) {
        this.baseRequest = baseRequest;
        this.location = location;
        this.isForeground = isForeground;
    }
}
