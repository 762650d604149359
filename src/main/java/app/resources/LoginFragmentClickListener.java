package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

/**
 * Sends every click to the fragment's back handler. The clicked view is not used.
 */
public final class LoginFragmentClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginFragment.onBackClick(fragment);
    }
}
