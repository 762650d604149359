package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;

/**
 * Passes a click on the login button of the legacy app message to the captured activity; the
 * clicked view is ignored.
 */
public final class LoginClickListener implements View.OnClickListener {
    private final LegacyAppMessageActivity activity;

    public LoginClickListener(LegacyAppMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LegacyAppMessageActivity.onLoginClick(activity);
    }
}
