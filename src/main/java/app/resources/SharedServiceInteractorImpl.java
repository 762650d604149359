/*
 * Shows a profile's manageable assets and removes a related party from a shared service. init
 * follows the profile repository's stream on an io thread and delivers on the main thread. A
 * LOADING state shows the empty state, and a successful state with data hands its manageable
 * assets to the presenter. remove calls the service API, then shows the service and asks the asset
 * manager to reload. Removals live in their own container, so clear cancels the pending ones
 * without ending the profile subscription. destroy ends both.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shared services' data: the profile's services with their parties, as the profile stream
 * brings them; a party's access is taken on the profile API, and the profile loads again.
 */
public final class SharedServiceInteractorImpl extends BaseInteractor<SharedServiceContract.Model> implements SharedServiceContract.Interactor {
    private final AssetManager assetManager;
    /**
     * Kept apart from mCompositeDisposable so that clear() cancels only removal requests.
     */
    private final CompositeDisposable removals = new CompositeDisposable();

    public SharedServiceInteractorImpl(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public void init() {
        super.init();
        mCompositeDisposable.add(assetManager.getProfileRepository().profileStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.loadProfile())
                .subscribe(state -> {
                    // Other cases, such as an ERROR state or a SUCCESS without data, leave the
                    // view untouched here.
                    if (state.hasStatus(StreamData.Status.LOADING)) {
                        mPresenter.showEmptyState();
                    } else if (state.hasStatus(StreamData.Status.SUCCESS) && state.getData() != null) {
                        mPresenter.loadAssets(state.getData().getManageableAssets());
                    }
                }));
    }

    @Override
    public void refresh() {
        assetManager.load(true, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void remove(SharedService service) {
        // The profile id is read when remove is called, so it targets whichever profile is current
        // at that moment.
        String profileId = assetManager.getProfileRepository().getCurrentProfile().getId();
        removals.add(assetManager.getServiceApi().removeRelatedParty(profileId, service.getServiceId(), service.getRelatedParty().getId())
                .compose(mPresenter.createServicesStream())
                .subscribe(() -> {
                    mPresenter.showService(service);
                    refresh();
                }, error -> Logger.error("The access was not removed", (Throwable) error)));
    }

    @Override
    public void clear() {
        // clear keeps the container usable for later remove calls, while dispose in destroy
        // refuses any added afterwards.
        removals.clear();
    }

    @Override
    public void destroy() {
        super.destroy();
        removals.dispose();
    }
}
