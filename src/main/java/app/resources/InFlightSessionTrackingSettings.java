/*
 * Two integer durations: white-list URL and Wi-Fi scan.
 */
package app.resources;

public interface InFlightSessionTrackingSettings {
    int getWhiteListUrlDuration();

    int getWifiScanDuration();
}
