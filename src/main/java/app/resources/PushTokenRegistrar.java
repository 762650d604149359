package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Registers a push token with the push SDK: the token is kept, with who registered it (the app
 * or the SDK) and when, in the shared preferences file "PushTokenRegistration".
 */
public final class PushTokenRegistrar {

    private static final String PREFERENCES_NAME = "PushTokenRegistration";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_REGISTERED_BY = "REGISTERED_BY";
    private static final String KEY_REGISTERED_AT = "REGISTERED_AT";

    private PushTokenRegistrar() {
    }

    /** Empty tokens are ignored; re-registering the stored token only refreshes the record. */
    public static synchronized void registerToken(Context context, String token, String registeredBy) {
        if (context == null || token == null || token.isEmpty()) {
            Logger2.info("PushTokenRegistrar registerToken() : Either context is null or token is empty.");
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        boolean changed = !token.equals(preferences.getString(KEY_TOKEN, null));
        preferences.edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_REGISTERED_BY, registeredBy)
                .putLong(KEY_REGISTERED_AT, System.currentTimeMillis())
                .apply();
        Logger2.log("PushTokenRegistrar registerToken() : Token registered by " + registeredBy
                + (changed ? ", token changed." : ", token unchanged."));
    }
}
