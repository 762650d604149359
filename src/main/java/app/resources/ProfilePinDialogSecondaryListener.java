/*
 * On each click, passes the fragment given at construction to ProfilePinFragment's static
 * setDialogShown and nothing more; unlike the primary button's listener, it never calls confirm.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

/**
 * The confirmation dialog's secondary button: the user keeps the PIN.
 */
public final class ProfilePinDialogSecondaryListener implements View.OnClickListener {
    private final ProfilePinFragment fragment;

    public ProfilePinDialogSecondaryListener(ProfilePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfilePinFragment.setDialogShown(this.fragment);
    }
}
