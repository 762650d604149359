package app.resources;

import app.resources.EditSlaveSimContract.EditSlaveSimInteractor;
import app.resources.EditSlaveSimContract.EditSlaveSimPresenter;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

/**
 * Sends instance updates and returns the result to the presenter.
 */
public final class EditSlaveSimInteractorImpl extends BaseInteractor<EditSlaveSimPresenter> implements EditSlaveSimInteractor {
    protected AssetManager slaveSimService;

    public EditSlaveSimInteractorImpl(AssetManager assetManager) {
        this.slaveSimService = assetManager;
    }

    @Override
    public final void updateInstance(InstanceService instanceService, UpdateSlaveSimRequestBody updateSlaveSimRequestBody) {
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // Only the instance id is taken from the instance. Every changed value comes from the
        // body.
        Single source = this.slaveSimService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
        // subscribe on the background scheduler, then deliver on the main thread
        Scheduler backgroundScheduler = ErrorBehaviour.backgroundScheduler();
        Preconditions.checkNotNull(backgroundScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(source, backgroundScheduler);
        Function subscribeHook = RxJavaPlugins.onSingleAssembly;
        Single subscribedSingle = subscribeHook != null ? (Single) RxJavaPlugins.apply(subscribeHook, subscribed) : subscribed;
        Scheduler mainScheduler = MainThreadScheduler.mainThread();
        Preconditions.checkNotNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedSingle, mainScheduler);
        Function observeHook = RxJavaPlugins.onSingleAssembly;
        Single observedSingle = observeHook != null ? (Single) RxJavaPlugins.apply(observeHook, observed) : observed;
        // The presenter's transformer wraps the chain, and disposing the composite cancels the
        // request. On error the presenter is not called.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) Preconditions.checkNotNull(((EditSlaveSimPresenter) this.mPresenter).getInstanceAction(), "transformer is null")).apply(observedSingle))
                .subscribe(new EditSlaveSimConsumer(this), Actions.ERROR_CONSUMER));
    }
}
