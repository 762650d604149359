/*
 * Model for the tariff change detail screen: it reads the user's mobile number from service
 * preferences, looks up manageable assets and runs tariff upgrades. upgradeTariff builds an RxJava
 * Single step by step, doing what subscribeOn, observeOn and doOnError do, including the assembly
 * hook checks. It then lets the view transform the Single and subscribes. Results go back to the
 * view in mPresenter, which must be set before upgradeTariff runs.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class TariffChangeDetailPresenter extends BaseInteractor<TariffChangeDetailContract.View2> implements TariffChangeDetailContract.Model {
    private final IServicePreferences servicePreferences;
    /**
     * Source of the upgrade Single and of asset lookups.
     */
    private final AssetManager interactor;

    public TariffChangeDetailPresenter(IServicePreferences servicePreferences, AssetManager interactor) {
        this.servicePreferences = servicePreferences;
        this.interactor = interactor;
    }

    @Override
    public final String getMobileNumber() {
        // The preferences are read on each call; the number is not cached.
        return servicePreferences.getUserMobileNumber();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void upgradeTariff(UpgradeTariffRequest upgradeTariffRequest) {
        // Subscribe and observe on their schedulers, report errors to the view,
        // then apply the view's transformer before subscribing.
        Single upgradeStream = interactor.upgrade(upgradeTariffRequest);
        // The upgrade source is subscribed on the io scheduler.
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribeOnStream = new SingleSubscribeOn<>(upgradeStream, subscribeScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnSingleAssembly();
        // Like Single.subscribeOn, a registered assembly hook may replace the new operator.
        Single subscribedStream = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Single) subscribeOnStream) : subscribeOnStream;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        // Downstream signals move to the Android main thread, so the view is called only there.
        Single observeOnStream = new SingleObserveOn<>(subscribedStream, observeScheduler);
        Function observeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedStream = observeOnHook != null ? RxJavaPlugins.onAssembly((Single) observeOnStream) : observeOnStream;
        // The error consumer keeps the view read at this point, while a success is delivered to
        // whatever view mPresenter holds when it arrives.
        TariffChangeDetailContract.View2 presenter = this.mPresenter;
        ErrorConsumer11 errorConsumer = new ErrorConsumer11(presenter);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // This error step follows observeOn, so showError runs on the main thread.
        Single doOnErrorStream = new SingleDoOnError<>(observedStream, errorConsumer);
        Function doOnErrorHook = RxJavaPlugins.getOnSingleAssembly();
        Single errorHandledStream = doOnErrorHook != null ? RxJavaPlugins.onAssembly((Single) doOnErrorStream) : doOnErrorStream;
        // The transformer wraps the stream after error reporting, so showError has already run for
        // any error it sees. An error that still arrives goes to RxJavaPlugins.onError, and the
        // subscription is neither kept nor cancellable here.
        Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.createUpgradeStream(), "transformer is null")).apply(errorHandledStream))
                .subscribe(new UpgradeResponseConsumer(this), Functions.ON_ERROR_MISSING);
    }

    @Override
    public final IManageableAsset findManageableAsset(String id) {
        return interactor.findManageableAsset(id);
    }

    /**
     * Static route from the success path to the view; it reads mPresenter at delivery time and
     * passes the response to showUpgradeResult.
     */
    static void deliverUpgradeResponse(TariffChangeDetailPresenter owner, UpgradeTariffResponse response) {
        owner.mPresenter.showUpgradeResult(response);
    }
}
