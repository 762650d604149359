/*
 * Stand-in for the MoEngage SDK's answer to a geofence fetch, written from its callers in
 * src/main/java (GeofenceFetchTask): whether it succeeded and the fences it brought. The default
 * answer brings none and has not succeeded.
 */
package app.resources;

import java.util.List;

public final class GeofenceFetchResponse {
    public final boolean success;
    public final List<GeofenceData> geofences;

    public GeofenceFetchResponse() {
        this(false, null);
    }

    public GeofenceFetchResponse(boolean success, List<GeofenceData> geofences) {
        this.success = success;
        this.geofences = geofences;
    }

    @Override
    public String toString() {
        return "GeofenceFetchResponse{success=" + success + ", geofences=" + geofences + "}";
    }
}
