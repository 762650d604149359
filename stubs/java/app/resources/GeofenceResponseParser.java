/*
 * Stand-in for the MoEngage SDK's parser of geofence answers, written from its callers in
 * src/main/java (GeofenceFetchTask): no answer is an unsuccessful fetch with no fences.
 */
package app.resources;

public final class GeofenceResponseParser {
    public static GeofenceFetchResponse parseFetchResponse(HttpResponse response) {
        return new GeofenceFetchResponse(false, null);
    }
}
