/*
 * Stand-in for the MoEngage SDK's internal class GeofenceConfig, written from its callers in
 * src/main/java (SdkConfig, GeofenceController, MoEDispatcher2): a plain holder of the geofence
 * settings, at the SDK's default configuration: geofencing and its background sync disabled (a
 * tracking opt-out resets the config to this default).
 */
package app.resources;

public class GeofenceConfig {
    public boolean isEnabled = false;
    public boolean isBackgroundSyncEnabled = false;
}
