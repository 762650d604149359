/*
 * Subscribes to the profile stream held in a ServicesState and passes each item to
 * ConnectMoreStatusConsumer, which asks the presenter to refresh. Each observeState call replaces
 * the previous subscription, and dispose ends the current one.
 */
package app.resources;

import app.resources.ConnectMoreServicesContract.ConnectMoreServicesInteractor;
import app.resources.ConnectMoreServicesContract.ConnectMoreServicesPresenter;
import app.resources.ServicesViewModel.ServicesState;
import app.resources.ServicesViewModel.ServicesState.ServicesStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ConnectMoreServicesInteractorImpl extends BaseInteractor<ConnectMoreServicesPresenter> implements ConnectMoreServicesInteractor {
    protected ServicesState state;
    protected OverviewDataSource profileCache;
    protected ProfileRepository profileService;
    /**
     * Starts true and is cleared by ConnectMoreStatusConsumer after the first item it handles. It
     * is never reset here, so only the first item this interactor ever receives can be skipped.
     */
    protected boolean initialLoad = true;

    public ConnectMoreServicesInteractorImpl(ProfileRepository profileService2, OverviewDataSource profileCache2) {
        this.profileService = profileService2;
        this.profileCache = profileCache2;
    }

    @Override
    public final void observeState(ServicesState state2, ServicesStatus lastStatus) {
        this.state = state2;
        // Ends any earlier subscription before building a new composite, so repeated observeState
        // calls never leave two consumers on the stream.
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
        }
        this.mCompositeDisposable = new CompositeDisposable();
        // The stream is subscribed on the io scheduler and delivered on the main thread.
        // lastStatus is the status the presenter has just shown.
        this.mCompositeDisposable.add(state2.getStream().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConnectMoreStatusConsumer(this, lastStatus)));
    }

    @Override
    public final void dispose() {
        this.mCompositeDisposable.dispose();
    }
}
