/*
 * Member injector for ProfilePinFragment: injectMembers calls the provider's get on each injection
 * and stores the AuthBuilder in the fragment's mBuilder field. The constructor is private, so
 * instances are made only through create; the static injectMBuilder performs the assignment by
 * itself.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfilePinFragmentInjector implements MembersInjector<ProfilePinFragment> {
    private final Provider<AuthBuilder> mBuilderProvider;

    private ProfilePinFragmentInjector(Provider<AuthBuilder> mBuilderProvider) {
        this.mBuilderProvider = mBuilderProvider;
    }

    public static MembersInjector<ProfilePinFragment> create(Provider<AuthBuilder> mBuilderProvider) {
        return new ProfilePinFragmentInjector(mBuilderProvider);
    }

    @Override
    public void injectMembers(ProfilePinFragment instance) {
        injectMBuilder(instance, mBuilderProvider.get());
    }

    public static void injectMBuilder(ProfilePinFragment fragment, AuthBuilder mBuilder) {
        fragment.mBuilder = mBuilder;
    }
}
