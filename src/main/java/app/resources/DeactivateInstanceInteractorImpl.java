/*
 * Sends a request that switches one instance to the "inactive" state and reports the server's
 * returned InstanceService back to the presenter. deactivateInstance builds the request body and
 * gets a Single from the injected service. It subscribes that Single on the io scheduler and
 * delivers on the Android main thread, applies the presenter's deactivate transformer, and
 * subscribes DeactivateInstanceConsumer, which calls onInstanceDeactivated. The resulting
 * Disposable joins the inherited composite, so it can be disposed together with the other
 * subscriptions held there.
 */
package app.resources;

import app.resources.SlaveSimInstanceContract.SlaveSimInstanceInteractor;
import app.resources.SlaveSimInstanceContract.SlaveSimInstancePresenter;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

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

public final class DeactivateInstanceInteractorImpl extends BaseInteractor<SlaveSimInstancePresenter> implements SlaveSimInstanceInteractor {
    protected AssetManager slaveSimService;

    public DeactivateInstanceInteractorImpl(AssetManager assetManager) {
        this.slaveSimService = assetManager;
    }

    @Override
    public final void deactivateInstance(InstanceService instanceService) {
        UpdateSlaveSimRequestBody updateSlaveSimRequestBody = new UpdateSlaveSimRequestBody();
        // Only the state is set; label and name stay unset on this body.
        updateSlaveSimRequestBody.setState("inactive");
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // A null instanceService throws NullPointerException at getId before anything is
        // subscribed.
        Single source = this.slaveSimService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
        // subscribe on the background scheduler, then deliver on the main thread
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(source, backgroundScheduler);
        Function subscribeHook = RxJavaPlugins.getOnSingleAssembly();
        // If a global Single assembly hook is registered it may replace the operator; otherwise
        // the operator is used directly.
        Single subscribedSingle = subscribeHook != null ? RxJavaPlugins.onAssembly((Single) subscribed) : subscribed;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedSingle, mainScheduler);
        Function observeHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeHook != null ? RxJavaPlugins.onAssembly((Single) observed) : observed;
        // The presenter's transformer must be non-null, or requireNonNull throws with "transformer
        // is null". It wraps the already threaded Single, so its operators see main-thread
        // delivery. Errors go through ON_ERROR_MISSING to RxJava's global error handler rather
        // than to the presenter.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((SlaveSimInstancePresenter) this.mPresenter).getDeactivateTransformer(), "transformer is null")).apply(observedSingle))
                .subscribe(new DeactivateInstanceConsumer(this), Functions.ON_ERROR_MISSING));
    }
}
