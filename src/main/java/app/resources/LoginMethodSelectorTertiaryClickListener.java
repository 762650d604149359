package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

/**
 * Ignores the clicked view and calls the fragment's greenfield handler on the captured fragment.
 */
public final /* synthetic */ class LoginMethodSelectorTertiaryClickListener implements View.OnClickListener {
    private final LoginMethodSelectorFragment arg$1;

    public LoginMethodSelectorTertiaryClickListener(LoginMethodSelectorFragment loginMethodSelectorFragment) {
        this.arg$1 = loginMethodSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginMethodSelectorFragment.onGreenfieldClicked(this.arg$1);
    }
}
