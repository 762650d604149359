package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

/**
 * Passes every click to the fragment's static skip handler. The clicked view is unused.
 */
public final class LoginFragmentForgotClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public LoginFragmentForgotClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginFragment.onSkipClick(fragment);
    }
}
