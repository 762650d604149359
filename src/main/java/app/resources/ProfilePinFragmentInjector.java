package app.resources;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

import dagger.MembersInjector;

public final class ProfilePinFragmentInjector implements MembersInjector<ProfilePinFragment> {
    /**
     * Writes straight into the fragment field, so mBuilder must stay public.
     */
    public static void injectMBuilder(ProfilePinFragment fragment, AuthBuilder mBuilder) {
        fragment.mBuilder = mBuilder;
    }
}
