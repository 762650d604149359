/*
 * Hands out the CMS settings and the session-tracking settings objects.
 */
package app.resources;

public interface InFlightSettingsSource {
    InFlightCmsSettings getInFlightCmsSettings();

    InFlightSessionTrackingSettings getInFlightSessionTrackingSettings();
}
