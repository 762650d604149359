/*
 * Holds the two in-flight session tracking durations and returns them unchanged; each reads 0 when
 * never assigned, since no code here writes them.
 */
package com.meldalio.oneapp.cms.data.entity.modules.inflight;

import app.resources.InFlightSessionTrackingSettings;

public class InFlightSessionTracking implements InFlightSessionTrackingSettings {

    private int whiteListUrlDuration;

    private int wifiScanDuration;

    @Override
    public int getWhiteListUrlDuration() {
        return whiteListUrlDuration;
    }

    @Override
    public int getWifiScanDuration() {
        return wifiScanDuration;
    }
}
