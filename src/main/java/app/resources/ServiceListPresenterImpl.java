/*
 * Presenter for the service list host. onCreate starts the interactor, and asset or empty results
 * are either emitted on the shared StreamHolder stream or passed to the view.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

public final class ServiceListPresenterImpl extends BasePresenter<ServiceListHostContract.View, ServiceListHostContract.Router, ServiceListHostContract.Interactor> implements ServiceListHostContract.Presenter {

    /**
     * Its stream field receives every value this presenter publishes.
     */
    private final StreamHolder mStreamHolder;
    protected BenefitsServiceBuilder mServiceRepository;

    public ServiceListPresenterImpl(ServiceListHostContract.View view, ServiceListHostContract.Interactor interactor, ServiceListHostContract.Router router, BenefitsServiceBuilder serviceBuilder, StreamHolder streamHolder) {
        super(view, router, interactor);
        this.mServiceRepository = serviceBuilder;
        this.mStreamHolder = streamHolder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The interactor is initialised on each onCreate, after the base class's onCreate has run.
        this.mInteractor.init();
    }

    @Override
    public final void showEmpty() {
        // Emits a StreamData tagged "empty" with null data, so stream subscribers must accept a
        // null payload.
        this.mStreamHolder.stream.emit(StreamData.just("empty", null));
    }

    @Override
    public final void publishAsset(IManageableAsset asset) {
        StreamHolder streamHolder = this.mStreamHolder;
        // Wraps the single asset in StreamData.just before emitting it on the same stream as the
        // empty marker.
        StreamData<IManageableAsset> staticStreamData = StreamData.just(asset);
        streamHolder.stream.emit(staticStreamData);
    }

    @Override
    public final ConsentStream<StreamData<Profile>> createProfileStream() {
        // initialize() runs before every create(). The RefreshRunnable passed in calls
        // mInteractor.refresh() whenever it runs, and "Action.CloseHost" names the close action.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(
                mView.getViewContext(), new RefreshRunnable(mInteractor),
                Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public final void showAssets(List<ManageableAsset> assets) {
        // Passes the list straight to the view without filtering.
        mView.showAssets(assets);
    }
}
