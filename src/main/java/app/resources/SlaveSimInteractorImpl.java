/*
 * Loads the SlaveSimInfo for one slave SIM id and hands it to the presenter. loadSlaveSimInfo gets
 * a Single from the injected service, subscribes it on the io scheduler and observes on the
 * Android main thread. It then applies the presenter's getResetHostAction transformer and
 * subscribes SlaveSimInfoConsumer, which calls showInfo. The subscription's Disposable is added to
 * the inherited composite.
 */
package app.resources;

import app.resources.SlaveSimContract.SlaveSimInteractor;
import app.resources.SlaveSimContract.SlaveSimPresenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class SlaveSimInteractorImpl extends BaseInteractor<SlaveSimPresenter> implements SlaveSimInteractor {
    protected AssetManager slaveSimService;

    public SlaveSimInteractorImpl(AssetManager assetManager) {
        this.slaveSimService = assetManager;
    }

    @Override
    public final void loadSlaveSimInfo(String str) {
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // str is the id that the shown presenter takes from the view's getSlaveSimId; it is passed
        // through unchanged.
        Single source = this.slaveSimService.getSlaveSimInfo(str);
        // subscribe on the background scheduler, then deliver on the main thread
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(source, backgroundScheduler);
        Function subscribeHook = RxJavaPlugins.getOnSingleAssembly();
        // With a Single assembly hook registered, the hook may swap the operator; otherwise the
        // operator is kept.
        Single subscribedSingle = subscribeHook != null ? RxJavaPlugins.onAssembly((Single) subscribed) : subscribed;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedSingle, mainScheduler);
        Function observeHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeHook != null ? RxJavaPlugins.onAssembly((Single) observed) : observed;
        // A null transformer makes requireNonNull throw "transformer is null" before subscribing.
        // Errors are routed by ON_ERROR_MISSING to RxJava's global handler, so showInfo is not
        // called on failure.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((SlaveSimPresenter) this.mPresenter).getResetHostAction(), "transformer is null")).apply(observedSingle))
                .subscribe(new SlaveSimInfoConsumer(this), Functions.ON_ERROR_MISSING));
    }
}
