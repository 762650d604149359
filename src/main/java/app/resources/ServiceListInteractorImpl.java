/*
 * Subscribes to the repository's profile stream when initialised and routes each profile to the
 * presenter, with the empty state for a profile without services; refresh asks the repository to
 * load the profile again.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Interactor of the service picker: follows the profile stream and hands the profile's services to
 * the presenter; refresh loads the profile again.
 */
public final class ServiceListInteractorImpl extends RxPresenterBase<ServiceListHostContract.Presenter> implements ServiceListHostContract.Interactor {

    private final ProfileRepository dataSource;

    public ServiceListInteractorImpl(ProfileRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void init() {
        super.init();
        // Upstream work runs on io, and the presenter's composer is applied after observeOn, so it
        // receives the items on the main thread.
        mCompositeDisposable.add(dataSource.profileStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.createProfileStream())
                .subscribe(data -> {
                    Profile profile = data.getData();
                    // A stream item without a profile is skipped and leaves the view unchanged.
                    if (profile == null) {
                        return;
                    }
                    // A null asset list and an empty one both lead to the empty state.
                    if (profile.getManageableAssets() == null || profile.getManageableAssets().isEmpty()) {
                        mPresenter.showEmpty();
                    } else {
                        mPresenter.showAssets(profile.getManageableAssets());
                    }
                }, ErrorLoggingConsumer.INSTANCE));
    }

    @Override
    public void refresh() {
        // The loaded profile is not read here; the call is made only for its effect in the
        // repository, and a failure is just logged.
        dataSource.load(true).subscribeOn(Schedulers.io()).subscribe(profile -> { }, ErrorLoggingConsumer.INSTANCE);
    }
}
