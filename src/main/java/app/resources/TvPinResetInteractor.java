package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads and resets the TV PIN of the signed-in user's profile through the profile API; the profile
 * is the repository's selected one, loaded first when it is not loaded yet.
 */
public class TvPinResetInteractor extends BaseInteractor<TvPinResetContract.Presenter>
        implements TvPinResetContract.Interactor {

    private final ProfileRepository profileRepository;

    public TvPinResetInteractor(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public Single<TvPinStatus> loadStatus() {
        return profileRepository.getProfile()
                .flatMap(profile -> profileRepository.apiInterface.getTvPinStatus(profile.getId()));
    }

    @Override
    public Completable requestReset() {
        return profileRepository.getProfile()
                .flatMapCompletable(profile -> profileRepository.apiInterface.resetTvPin(new TvPinReset(profile.getId())));
    }
}
