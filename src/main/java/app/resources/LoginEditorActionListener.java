/*
 * Hands each editor action from the attached TextView to LoginFragment.onPasswordEditorAction,
 * passing the held fragment and the action id. The view and the KeyEvent are dropped, and the
 * handler's boolean becomes the listener's "consumed" result.
 */
package app.resources;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return LoginFragment.onPasswordEditorAction(fragment, actionId);
    }
}
