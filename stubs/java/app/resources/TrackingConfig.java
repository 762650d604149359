/*
 * Stand-in for the MoEngage SDK's internal class TrackingConfig, written from its callers in
 * src/main/java (SdkConfig.trackingOptOut, MoEDispatcher2): a plain holder of the tracking opt-outs,
 * at the SDK's default configuration: nothing opted out.
 */
package app.resources;

public class TrackingConfig {
    public boolean locationOptOut = false;
    public boolean geofenceOptOut = false;
    public boolean pushOptOut = false;
}
