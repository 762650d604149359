package app.resources;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The Facebook sign-in the login method selector offers. The Facebook SDK is set up with the
 * app's Facebook application id (the facebook_app_id string) the first time a sign-in screen
 * needs it.
 */
public final class FacebookLogin {
    /**
     * What the app reads from the Facebook account: the public profile and the e-mail address.
     */
    public static final String[] PERMISSIONS = {"public_profile", "email"};

    private FacebookLogin() {
    }

    public static synchronized void ensureInitialized(Context context) {
        if (FacebookSdk.isInitialized()) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FacebookSdk.setApplicationId(appContext.getString(R.string.facebook_app_id));
        FacebookSdk.setAutoInitEnabled(false);
        FacebookSdk.sdkInitialize(appContext);
    }
}
