package com.meldalio.oneapp.cms.data.entity.modules.inflight;

import app.resources.InFlightCmsSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * In-flight settings; without a configuration block the feature is off.
 */
public class InFlightSettings implements InFlightCmsSettings {

    private boolean enabled;

    /**
     * Minutes an eligible user stays eligible before eligibility is checked again.
     */
    private int eligibleFrequency;

    /**
     * Minutes an ineligible user stays ineligible before eligibility is checked again.
     */
    private int inEligibleFrequency;

    /**
     * Wi-Fi network names of the in-flight networks.
     */
    private List<String> flightSsids = new ArrayList<>();

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getEligibleFrequency() {
        return eligibleFrequency;
    }

    @Override
    public int getInEligibleFrequency() {
        return inEligibleFrequency;
    }

    @Override
    public List<String> getflightssids() {
        return flightSsids != null ? flightSsids : new ArrayList<>();
    }
}
