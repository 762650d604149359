package app.resources;

import app.resources.SlaveSimContract.SlaveSimInteractor;
import app.resources.SlaveSimContract.SlaveSimPresenter;

/**
 * Loads slave SIM info and hands the result to the presenter.
 */
public final class SlaveSimInteractorImpl extends BaseInteractor<SlaveSimPresenter> implements SlaveSimInteractor {
    protected AssetManager slaveSimService;

    public SlaveSimInteractorImpl(AssetManager assetManager) {
        this.slaveSimService = assetManager;
    }

    @Override
    public final void loadSlaveSimInfo(String str) {
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // The request is only assembled here and runs when subscribed below.
        Single source = this.slaveSimService.getSlaveSimInfo(str);
        // subscribe on the background scheduler, then deliver on the main thread
        Scheduler backgroundScheduler = ErrorBehaviour.backgroundScheduler();
        // A null scheduler throws NullPointerException here, before any network work starts.
        Preconditions.checkNotNull(backgroundScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(source, backgroundScheduler);
        Function subscribeHook = RxJavaPlugins.onSingleAssembly;
        // Any global Single assembly hook is applied after each operator, the same as
        // Single.subscribeOn would do.
        Single subscribedSingle = subscribeHook != null ? (Single) RxJavaPlugins.apply(subscribeHook, subscribed) : subscribed;
        Scheduler mainScheduler = MainThreadScheduler.mainThread();
        Preconditions.checkNotNull(mainScheduler, "scheduler is null");
        // The observe step wraps the subscribe step, so the result and the consumer run on the
        // main thread.
        Single observed = new SingleObserveOn<>(subscribedSingle, mainScheduler);
        Function observeHook = RxJavaPlugins.onSingleAssembly;
        Single observedSingle = observeHook != null ? (Single) RxJavaPlugins.apply(observeHook, observed) : observed;
        // The presenter's transformer wraps the whole chain. Adding the subscription to the
        // composite lets disposing it cancel the request. Errors go to the shared error consumer,
        // so showInfo is not called on failure.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) Preconditions.checkNotNull(((SlaveSimPresenter) this.mPresenter).getResetHostAction(), "transformer is null")).apply(observedSingle))
                .subscribe(new SlaveSimInfoConsumer(this), Actions.ERROR_CONSUMER));
    }
}
