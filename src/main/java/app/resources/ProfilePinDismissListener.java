/*
 * Dismiss listener that, whenever the dialog is dismissed, calls
 * ProfilePinFragment.setDialogShownIfUnset with the fragment captured at construction; the dialog
 * argument is ignored.
 */
package app.resources;

import android.content.DialogInterface;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

public final class ProfilePinDismissListener implements DialogInterface.OnDismissListener {
    private final ProfilePinFragment fragment;

    public ProfilePinDismissListener(ProfilePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ProfilePinFragment.setDialogShownIfUnset(this.fragment);
    }
}
