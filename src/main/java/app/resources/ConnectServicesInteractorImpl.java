package app.resources;

import app.resources.ConnectServicesContract.ConnectServicesInteractor;
import app.resources.ConnectServicesContract.ConnectServicesPresenter;
import app.resources.ServicesViewModel.ServicesState;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Feeds the profile load status into the presenter's shared ServicesState so that other blocks can
 * follow it.
 */
public final class ConnectServicesInteractorImpl extends BaseInteractor<ConnectServicesPresenter> implements ConnectServicesInteractor {
    /**
     * A BehaviorSubject replays the latest profile item to late subscribers such as the
     * connect-more block.
     */
    protected BehaviorSubject<StreamData<Profile>> profileStream = BehaviorSubject.create();
    protected ProfileRepository servicesService;
    protected OverviewDataSource servicesCache;

    public ConnectServicesInteractorImpl(ProfileRepository servicesService2, OverviewDataSource servicesCache2) {
        this.servicesService = servicesService2;
        this.servicesCache = servicesCache2;
    }

    @Override
    public final void init() {
        super.init();
        ServicesState state = this.mPresenter.getServicesState().getData();
        state.setStream(this.profileStream);
        // The cached stream comes first, and defer builds the ProfileLoader source only after the
        // cached stream completes. Only non-null items pass. Work runs on io and results
        // arrive on the main thread. The disposable ends with the composite.
        this.mCompositeDisposable.add(Observable.concat(this.servicesService.profileStream, Observable.defer(new ProfileLoader(this.servicesService))).filter(java.util.Objects::nonNull).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServicesStatusConsumer(this, state)));
    }

    @Override
    public final Observable<Integer> getServicesCount() {
        // The count query runs on io, and callers receive the result on the main thread.
        return this.servicesService.getServicesCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
