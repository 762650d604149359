/*
 * Click handler that, on any click, calls ProfilePasswordFragment.skip with the fragment captured
 * at construction; the clicked view is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.profilepassword.ProfilePasswordFragment;

public final class ProfilePasswordClickListener implements View.OnClickListener {
    private final ProfilePasswordFragment fragment;

    public ProfilePasswordClickListener(ProfilePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfilePasswordFragment.skip(this.fragment);
    }
}
