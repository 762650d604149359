package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

/**
 * Runs before the PIN field shows or hides its text: the remaining-characters watcher is taken
 * off, so the change of the text does not count as an edit.
 */
public final class ProfilePinVisibilityBeforeListener implements View.OnClickListener {
    private final ProfilePinFragment fragment;

    public ProfilePinVisibilityBeforeListener(ProfilePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfilePinFragment.detachCharsRemainingWatcher(this.fragment);
    }
}
