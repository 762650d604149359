package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

/**
 * Every click goes to the fragment's forgot-credentials handler, and the clicked view is ignored.
 */
public final class LoginFragmentRegisterClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public LoginFragmentRegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginFragment.onForgotCredentialsClick(fragment);
    }
}
