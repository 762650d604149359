/*
 * Click handler that calls ProfilePinFragment.showConfirmationDialog with the fragment captured at
 * construction; the clicked view is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

public final class ProfilePinClickListener implements View.OnClickListener {
    private final ProfilePinFragment fragment;

    public ProfilePinClickListener(ProfilePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfilePinFragment.showConfirmationDialog(this.fragment);
    }
}
