package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the user's in-flight connectivity switch. The choice is stored, so it survives restarts;
 * start() reads it back when the app starts.
 */
@Singleton
public class InFlightSteering {
    private static final String KEY_ENABLED = "InFlightEnabled";

    private final SharedPreferences preferences;
    private volatile boolean enabled;

    @Inject
    public InFlightSteering(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".inflight", Context.MODE_PRIVATE);
        this.enabled = preferences.getBoolean(KEY_ENABLED, false);
    }

    public void start() {
        enabled = preferences.getBoolean(KEY_ENABLED, false);
    }

    public boolean isInFlightEnabled() {
        return enabled;
    }

    public void setInFlightEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
        this.enabled = enabled;
    }
}
