/*
 * Sends a slave SIM update for one instance and returns the server's InstanceService to the
 * presenter. updateInstance gets a Single from the injected service, keyed by the instance id, and
 * subscribes it on the io scheduler. It observes on the Android main thread, runs it through the
 * presenter's getInstanceAction transformer, and subscribes EditSlaveSimConsumer, which calls
 * onInstanceLoaded. The Disposable is kept in the inherited composite.
 */
package app.resources;

import app.resources.EditSlaveSimContract.EditSlaveSimInteractor;
import app.resources.EditSlaveSimContract.EditSlaveSimPresenter;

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

public final class EditSlaveSimInteractorImpl extends BaseInteractor<EditSlaveSimPresenter> implements EditSlaveSimInteractor {
    protected AssetManager slaveSimService;

    public EditSlaveSimInteractorImpl(AssetManager assetManager) {
        this.slaveSimService = assetManager;
    }

    @Override
    public final void updateInstance(InstanceService instanceService, UpdateSlaveSimRequestBody updateSlaveSimRequestBody) {
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // The body is sent as given; the shown presenter fills both label and name before calling
        // here. A null instanceService throws NullPointerException at getId before anything is
        // subscribed.
        Single source = this.slaveSimService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
        // subscribe on the background scheduler, then deliver on the main thread
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(source, backgroundScheduler);
        Function subscribeHook = RxJavaPlugins.getOnSingleAssembly();
        // A registered Single assembly hook may replace the operator; without one the operator is
        // used unchanged.
        Single subscribedSingle = subscribeHook != null ? RxJavaPlugins.onAssembly((Single) subscribed) : subscribed;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedSingle, mainScheduler);
        Function observeHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeHook != null ? RxJavaPlugins.onAssembly((Single) observed) : observed;
        // getInstanceAction must return non-null, or requireNonNull throws "transformer is null".
        // Errors go through ON_ERROR_MISSING to RxJava's global error handler, so onInstanceLoaded
        // is not called on failure.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((EditSlaveSimPresenter) this.mPresenter).getInstanceAction(), "transformer is null")).apply(observedSingle))
                .subscribe(new EditSlaveSimConsumer(this), Functions.ON_ERROR_MISSING));
    }
}
