package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

/**
 * Runs after the PIN field showed or hid its text: the remaining-characters watcher is put back.
 */
public final class ProfilePinVisibilityAfterListener implements View.OnClickListener {
    private final ProfilePinFragment fragment;

    public ProfilePinVisibilityAfterListener(ProfilePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfilePinFragment.attachCharsRemainingWatcher(this.fragment);
    }
}
