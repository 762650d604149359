package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.firebase.listener.FirebaseEventListener;
import com.moengage.hms.pushkit.listener.TokenAvailableListener;

import javax.inject.Inject;

/**
 * Receives the push token from the Firebase or Huawei push SDK and keeps the current one in the
 * shared preferences file "PushToken" under "CURRENT_PUSH_TOKEN".
 */
public class PushTokenDataManager implements FirebaseEventListener, TokenAvailableListener {

    private static final String PREFERENCES_NAME = "PushToken";
    private static final String KEY_CURRENT_TOKEN = "CURRENT_PUSH_TOKEN";

    private final SharedPreferences preferences;

    @Inject
    public PushTokenDataManager(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Empty tokens are ignored; an unchanged token is not written again. */
    @Override
    public void onTokenAvailable(String token) {
        if (token == null || token.isEmpty() || token.equals(preferences.getString(KEY_CURRENT_TOKEN, null))) {
            return;
        }
        preferences.edit().putString(KEY_CURRENT_TOKEN, token).apply();
        Logger3.log("Push token updated");
    }
}
