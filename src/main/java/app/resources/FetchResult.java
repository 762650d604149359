package app.resources;

import java.util.List;

/**
 * Outcome of a geofence fetch. The no-argument form is a failed fetch without geofences.
 */
public class FetchResult {
    public final boolean success;
    public final List<Geofence2> geofences;

    public FetchResult() {
        this(false, null);
    }

    public FetchResult(boolean success, List<Geofence2> geofences) {
        this.success = success;
        this.geofences = geofences;
    }
}
