package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps on the device when the in-flight prompt was put off, so that it is not shown again for a day.
 */
public class InFlightStorage {
    private static final String KEY_POSTPONED_AT = "InFlightPostponedAt";
    private static final long POSTPONE_MILLIS = 24L * 60 * 60 * 1000;
    private final SharedPreferences preferences;

    public InFlightStorage(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".inflight", Context.MODE_PRIVATE);
    }

    public boolean isPostponed() {
        return preferences.contains(KEY_POSTPONED_AT)
                && System.currentTimeMillis() - preferences.getLong(KEY_POSTPONED_AT, 0L) < POSTPONE_MILLIS;
    }

    public void postpone() {
        preferences.edit().putLong(KEY_POSTPONED_AT, System.currentTimeMillis()).apply();
    }
}
