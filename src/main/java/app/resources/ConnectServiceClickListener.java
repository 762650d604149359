/*
 * Forwards every click to the activity's static forgot-credentials handler, passing the held
 * activity; the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;

public final class ConnectServiceClickListener implements View.OnClickListener {
    private final ConnectServiceLoginActivity activity;

    public ConnectServiceClickListener(ConnectServiceLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ConnectServiceLoginActivity.onForgotCredentialsClicked(activity);
    }
}
