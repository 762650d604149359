/*
 * Performs the two network calls of the addon-plan screen and reports each outcome to the
 * presenter in mPresenter: submitOrder sends an order request and onAddonSelected fetches one
 * addon by id. Both build an RxJava Single that subscribes on the IO scheduler, observes on the
 * main thread and is passed through a transformer the presenter supplies. The static methods at
 * the end update the presenter for each outcome and take the interactor as an argument.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class AddonPlanPresenterImpl extends BaseInteractor<AddonPlanContract.AddonPlanPresenter>
        implements AddonPlanContract.AddonPlanInteractor {
    protected final AssetManager addonsService;

    public AddonPlanPresenterImpl(AssetManager addonsService) {
        this.addonsService = addonsService;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void submitOrder(ProductOrderRequest requestBody) {
        Single orderSingle = addonsService.orderProduct(requestBody);
        // subscribeOn / observeOn the main thread / doOnError / compose, written out
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(orderSingle, subscribeScheduler);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        // Each operator goes through RxJavaPlugins.onAssembly only when a global Single assembly
        // hook is installed, as Single.subscribeOn itself does; with no hook the operator is used
        // unchanged.
        Single assembled = assemblyHook != null
                ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // Delivery moves to the main thread before the error side effect and the subscriber, so
        // both of them run on the UI thread.
        Single observedOn = new SingleObserveOn<>(assembled, mainScheduler);
        Function observeAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedAssembled = observeAssemblyHook != null
                ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        OrderErrorConsumer orderErrorConsumer = new OrderErrorConsumer(this);
        ObjectHelper.requireNonNull(orderErrorConsumer, "onError is null");
        // The error side effect sees a failure before the subscriber's error consumer does, so
        // unless the presenter's transformer swallows it, a failed order passes through
        // OrderErrorConsumer and then OrderFailureConsumer.
        Single withErrorHandler = new SingleDoOnError<>(observedAssembled, orderErrorConsumer);
        Function errorAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single errorAssembled = errorAssemblyHook != null
                ? RxJavaPlugins.onAssembly((Single) withErrorHandler) : withErrorHandler;
        // The presenter's order transformer wraps the finished chain; requireNonNull throws a
        // NullPointerException here if the presenter returns no transformer.
        Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((AddonPlanContract.AddonPlanPresenter)
                        mPresenter).getOrderStream(), "transformer is null")).apply(errorAssembled))
                .subscribe(new OrderSuccessConsumer(this), new OrderFailureConsumer(this));
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onAddonSelected(Addon addon) {
        // The submitting flag is set before the request; onAddonLoaded and onAddonLoadFailed both
        // clear it again.
        mPresenter.setSubmitting(true);
        Single addonSingle = addonsService.getAddon(addon.getId());
        // subscribeOn / compose / observeOn the main thread, written out
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(addonSingle, subscribeScheduler);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single assembled = assemblyHook != null
                ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        // Here the presenter's transformer is applied before observeOn, so operators it adds still
        // see emissions on the IO thread and only the final results move to the main thread.
        Single composed = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((AddonPlanContract.AddonPlanPresenter)
                mPresenter).getAddonStream(), "transformer is null")).apply(assembled));
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(composed, mainScheduler);
        Function observeAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        (observeAssemblyHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn)
                .subscribe(new AddonLoadedConsumer(this), new AddonErrorConsumer(this));
    }

    static void onOrderError(AddonPlanPresenterImpl interactor) {
        interactor.mPresenter.showError();
    }

    /**
     * The response is handed to the presenter without being inspected.
     */
    static void onOrderSuccess(AddonPlanPresenterImpl interactor, ProductOrderResponse response) {
        interactor.mPresenter.showOrderResponse(response);
    }

    static void onOrderFailed(AddonPlanPresenterImpl interactor) {
        interactor.mPresenter.showError();
    }

    /**
     * Clears the submitting flag first, so the view leaves its progress state before the addon is
     * shown.
     */
    static void onAddonLoaded(AddonPlanPresenterImpl interactor, Addon addon) {
        interactor.mPresenter.setSubmitting(false);
        interactor.mPresenter.showAddon(addon);
    }

    /**
     * The failure is only logged after the flag is cleared; no error call is made to the
     * presenter.
     */
    static void onAddonLoadFailed(AddonPlanPresenterImpl interactor, Throwable e) {
        interactor.mPresenter.setSubmitting(false);
        Logger3.logException(e);
    }
}
