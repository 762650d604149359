/*
 * Member injector for ProfilePasswordFragment: injectMembers calls the provider's get on each
 * injection and assigns the resulting AuthBuilder to the fragment's mBuilder field. The
 * constructor is private, so instances come only from create. The static injectMBuilder performs
 * the field assignment on its own.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.profilepassword.ProfilePasswordFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfilePasswordFragmentInjector implements MembersInjector<ProfilePasswordFragment> {
    private final Provider<AuthBuilder> mBuilderProvider;

    private ProfilePasswordFragmentInjector(Provider<AuthBuilder> mBuilderProvider) {
        this.mBuilderProvider = mBuilderProvider;
    }

    public static MembersInjector<ProfilePasswordFragment> create(Provider<AuthBuilder> mBuilderProvider) {
        return new ProfilePasswordFragmentInjector(mBuilderProvider);
    }

    @Override
    public void injectMembers(ProfilePasswordFragment instance) {
        injectMBuilder(instance, mBuilderProvider.get());
    }

    public static void injectMBuilder(ProfilePasswordFragment fragment, AuthBuilder mBuilder) {
        fragment.mBuilder = mBuilder;
    }
}
