/*
 * Stand-in for the MoEngage SDK's geofence of a fetch, written from its callers in src/main/java
 * (GeofenceFetchTask): its id, centre, radius, transitions, expiry and optional delays (-1 unset).
 */
package app.resources;

import com.moe.pushlibrary.models.GeoLocation;

public final class GeofenceData {
    public String id;
    public GeoLocation location;
    public float radius;
    public int transitionType;
    public long expiryDuration;
    public int loiteringDelay = -1;
    public int responsiveness = -1;
}
