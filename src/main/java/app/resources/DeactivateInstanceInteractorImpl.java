package app.resources;

import app.resources.SlaveSimInstanceContract.SlaveSimInstanceInteractor;
import app.resources.SlaveSimInstanceContract.SlaveSimInstancePresenter;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

/**
 * Deactivates an instance by sending a state change.
 */
public final class DeactivateInstanceInteractorImpl extends BaseInteractor<SlaveSimInstancePresenter> implements SlaveSimInstanceInteractor {
    protected AssetManager slaveSimService;

    public DeactivateInstanceInteractorImpl(AssetManager assetManager) {
        this.slaveSimService = assetManager;
    }

    @Override
    public final void deactivateInstance(InstanceService instanceService) {
        // The body sets only the state. Label and name are left unset.
        UpdateSlaveSimRequestBody updateSlaveSimRequestBody = new UpdateSlaveSimRequestBody();
        updateSlaveSimRequestBody.setState("inactive");
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // The instance id selects the target. An "inactive" result no longer passes the list's
        // "active" filter.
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
        // request. Errors skip onInstanceDeactivated.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) Preconditions.checkNotNull(((SlaveSimInstancePresenter) this.mPresenter).getDeactivateTransformer(), "transformer is null")).apply(observedSingle))
                .subscribe(new DeactivateInstanceConsumer(this), Actions.ERROR_CONSUMER));
    }
}
