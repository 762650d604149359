package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.functions.Consumer;

/**
 * Hands each state of the profile stream to the profile screen's interactor.
 */
final class ProfileDataConsumer implements Consumer<StreamData<Profile>> {
    private final ProfileInteractorImpl interactor;

    ProfileDataConsumer(ProfileInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(StreamData<Profile> data) {
        ProfileInteractorImpl.onProfileData(interactor, data);
    }
}
