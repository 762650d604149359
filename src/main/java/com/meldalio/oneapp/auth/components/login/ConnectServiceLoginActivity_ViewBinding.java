/*
 * Assigns the login activity's five bound widgets by looking up their ids in the given root view,
 * and nulls them again on unbind. Because the first unbind clears target, a second one throws. The
 * injected builder is never touched here.
 */
package com.meldalio.oneapp.auth.components.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.R;
import app.resources.ViewBinder;

public class ConnectServiceLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private ConnectServiceLoginActivity target;

    public ConnectServiceLoginActivity_ViewBinding(ConnectServiceLoginActivity connectServiceLoginActivity, View view) {
        this.target = connectServiceLoginActivity;
        // Each lookup is scoped to view, so the activity layout must already be inflated under it.
        connectServiceLoginActivity.mUserName = ViewBinder.findViewAsType(view, R.id.user_name, "field 'mUserName'", AppEditText.class);
        connectServiceLoginActivity.mPassword = ViewBinder.findViewAsType(view, R.id.password, "field 'mPassword'", AppEditText.class);
        connectServiceLoginActivity.mLoginBtn = ViewBinder.findViewAsType(view, R.id.login_button, "field 'mLoginBtn'", SubmitButton.class);
        connectServiceLoginActivity.mForgotCredentialsBtn = ViewBinder.findViewAsType(view, R.id.forgot_credentials_button, "field 'mForgotCredentialsBtn'", AppButton.class);
        connectServiceLoginActivity.mDiscoverServiceFailMessage = ViewBinder.findViewAsType(view, R.id.discover_service_fail_message, "field 'mDiscoverServiceFailMessage'", TextView.class);
    }

    public void unbind() {
        ConnectServiceLoginActivity connectServiceLoginActivity = this.target;
        if (connectServiceLoginActivity == null) {
            // Rejects a repeated unbind instead of nulling the fields a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind fails at the check above.
        this.target = null;
        connectServiceLoginActivity.mUserName = null;
        connectServiceLoginActivity.mPassword = null;
        connectServiceLoginActivity.mLoginBtn = null;
        connectServiceLoginActivity.mForgotCredentialsBtn = null;
        connectServiceLoginActivity.mDiscoverServiceFailMessage = null;
    }
}
