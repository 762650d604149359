package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * What the user-attribute tracking may collect, kept in its own preferences file.
 */
public class AttributeTrackingPreferences {
    private final SharedPreferences preferences;

    @Inject
    public AttributeTrackingPreferences(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".attribute_tracking", Context.MODE_PRIVATE);
    }

    /**
     * Records that the tracking may use the device location; the setting stays on until the app
     * data is cleared.
     */
    public void enableLocationServices() {
        preferences.edit().putBoolean("LocationServicesEnabled", true).apply();
    }
}
