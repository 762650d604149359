package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * The load a profile screen asks for when it starts following the profile: the repository loads
 * the signed-in user's profile unless it is loaded or loading already. Its states come on the
 * repository's profile stream, so the source itself ends at once.
 */
final class ProfileLoader implements Callable<ObservableSource<StreamDataWithMeta<Profile, ProfileMeta>>> {
    private final ProfileRepository repository;

    ProfileLoader(ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public ObservableSource<StreamDataWithMeta<Profile, ProfileMeta>> call() {
        repository.loadIfNeeded();
        return Observable.empty();
    }
}
