package app.resources;

import com.meldalio.oneapp.auth.components.profilepassword.ProfilePasswordFragment;

import dagger.MembersInjector;

public final class ProfilePasswordFragmentInjector implements MembersInjector<ProfilePasswordFragment> {
    /**
     * Direct field write, so mBuilder must stay public on the fragment.
     */
    public static void injectMBuilder(ProfilePasswordFragment fragment, AuthBuilder mBuilder) {
        fragment.mBuilder = mBuilder;
    }
}
