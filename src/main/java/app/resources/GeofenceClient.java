/*
 * Holds a geofence API reference and a newly built response parser.
 */
package app.resources;

public final class GeofenceClient {
    private GeofenceApi api;
    public ResponseParser parser;

    public GeofenceClient(GeofenceApi geofenceApi) {
        this.api = geofenceApi;
        this.parser = new ResponseParser();
    }
}
