package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

/**
 * Ignores the clicked view and passes the click on the purchase container to the captured
 * fragment.
 */
public final class LoginMethodSelectorPurchaseClickListener implements View.OnClickListener {
    private final LoginMethodSelectorFragment fragment;

    public LoginMethodSelectorPurchaseClickListener(LoginMethodSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginMethodSelectorFragment.onPurchaseClicked(fragment);
    }
}
