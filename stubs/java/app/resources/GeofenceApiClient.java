/*
 * Stand-in for the MoEngage SDK's geofence API client, written from its callers in src/main/java
 * (GeofenceFetchTask). MoEngage's servers are not here: a fetch gets no answer.
 */
package app.resources;

public final class GeofenceApiClient {
    public static HttpResponse fetchGeofence(GeofenceRequest request) {
        return null;
    }
}
