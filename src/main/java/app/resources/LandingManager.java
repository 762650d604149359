package app.resources;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Whether the in-flight landing can be offered: the CMS switch, and the location permission that
 * reading the name of the aircraft's Wi-Fi network needs.
 */
public class LandingManager {

    private final Context context;
    private final InFlightSettingsSource settingsSource;

    @Inject
    public LandingManager(Context context, InFlightSettingsSource settingsSource) {
        this.context = context;
        this.settingsSource = settingsSource;
    }

    public boolean isInFlightEnabled() {
        InFlightCmsSettings settings = settingsSource.getInFlightCmsSettings();
        return settings != null && settings.isEnabled();
    }

    public boolean hasLandedWithPermission() {
        return isInFlightEnabled()
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The in-flight user attributes for analytics.
     */
    public Map<String, Object> attributes() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("inflight_enabled", isInFlightEnabled());
        attributes.put("inflight_permission_granted", hasLandedWithPermission());
        return attributes;
    }
}
