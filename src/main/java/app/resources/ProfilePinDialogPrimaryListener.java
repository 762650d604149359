package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

/**
 * The confirmation dialog's primary button: the user confirmed the removal of the PIN.
 */
public final class ProfilePinDialogPrimaryListener implements View.OnClickListener {
    private final ProfilePinFragment fragment;

    public ProfilePinDialogPrimaryListener(ProfilePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfilePinFragment.setDialogShown(this.fragment);
        ProfilePinFragment.confirm(this.fragment);
    }
}
