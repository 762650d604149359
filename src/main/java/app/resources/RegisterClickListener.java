package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;

/**
 * Passes a click on the register button of the legacy app message to the captured activity; the
 * clicked view is ignored.
 */
public final class RegisterClickListener implements View.OnClickListener {
    private final LegacyAppMessageActivity activity;

    public RegisterClickListener(LegacyAppMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LegacyAppMessageActivity.onRegisterClick(activity);
    }
}
