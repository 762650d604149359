package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.concurrent.Callable;

import io.reactivex.ObservableSource;

/**
 * The manage-profile screen's load of the profile when it subscribes: like {@link ProfileLoader},
 * it has the repository load the profile unless it is loaded or loading already.
 */
final class ProfileStreamSupplier implements Callable<ObservableSource<StreamDataWithMeta<Profile, ProfileMeta>>> {
    private final ProfileLoader loader;

    ProfileStreamSupplier(ProfileRepository repository) {
        this.loader = new ProfileLoader(repository);
    }

    @Override
    public ObservableSource<StreamDataWithMeta<Profile, ProfileMeta>> call() {
        return loader.call();
    }
}
