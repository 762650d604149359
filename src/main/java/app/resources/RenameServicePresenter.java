package app.resources;

import com.meldalio.oneapp.service.api.request.RenameServiceRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves the service's new label on the signed-in profile, then loads the profile again past the
 * cache (the rename invalidates the "profile" group), so the listing shows the new name.
 */
public class RenameServicePresenter extends BasePresenter<RenameServiceContract.View, Void, Void>
        implements RenameServiceContract.Presenter {

    private final ProfileRepository profileRepository;

    public RenameServicePresenter(RenameServiceContract.View view, ProfileRepository profileRepository) {
        super(view);
        this.profileRepository = profileRepository;
    }

    @Override
    public void onSaveClicked(String serviceId, String label) {
        mCompositeDisposable.add(profileRepository.getProfile()
                .flatMapCompletable(profile -> profileRepository.apiInterface
                        .renameService(new RenameServiceRequest(label), profile.getId(), serviceId))
                .andThen(profileRepository.load(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> mView.close(), throwable -> {
                    Logger.error(throwable);
                    mView.showError();
                }));
    }
}
