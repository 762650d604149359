package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

/**
 * Model for the tariff change detail screen. mPresenter holds the View2 that receives results and
 * errors.
 */
public final class TariffChangeDetailPresenter extends BaseInteractor<TariffChangeDetailContract.View2> implements TariffChangeDetailContract.Model {
    private final IServicePreferences servicePreferences;
    private final AssetManager interactor;

    public TariffChangeDetailPresenter(IServicePreferences servicePreferences, AssetManager interactor) {
        this.servicePreferences = servicePreferences;
        this.interactor = interactor;
    }

    @Override
    public final String getMobileNumber() {
        return servicePreferences.getUserMobileNumber();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void upgradeTariff(UpgradeTariffRequest upgradeTariffRequest) {
        // Subscribe and observe on their schedulers, report errors to the view,
        // then apply the view's transformer before subscribing.
        SingleStream upgradeStream = interactor.upgrade(upgradeTariffRequest);
        // subscribeOn comes first, so the upgrade work starts on this scheduler.
        StreamScheduler subscribeScheduler = ErrorBehaviour.create();
        ObjectChecks.requireNonNull(subscribeScheduler, "scheduler is null");
        SingleStream subscribeOnStream = new SubscribeOnStream<>(upgradeStream, subscribeScheduler);
        // Each operator goes through the assembly hook only when one is installed. The hook is
        // read again at every step.
        StreamHook subscribeOnHook = StreamPlugins.onAssemblyHook;
        SingleStream subscribedStream = subscribeOnHook != null ? (SingleStream) StreamPlugins.apply(subscribeOnHook, subscribeOnStream) : subscribeOnStream;
        StreamScheduler observeScheduler = MainThreadScheduler.get();
        ObjectChecks.requireNonNull(observeScheduler, "scheduler is null");
        // observeOn is placed before doOnError, so showError runs on the main thread.
        SingleStream observeOnStream = new ObserveOnStream<>(subscribedStream, observeScheduler);
        StreamHook observeOnHook = StreamPlugins.onAssemblyHook;
        SingleStream observedStream = observeOnHook != null ? (SingleStream) StreamPlugins.apply(observeOnHook, observeOnStream) : observeOnStream;
        // The view is read now and captured in the consumer, so later changes to mPresenter are
        // not seen by it.
        TariffChangeDetailContract.View2 presenter = this.mPresenter;
        ErrorConsumer11 errorConsumer = new ErrorConsumer11(presenter);
        ObjectChecks.requireNonNull(errorConsumer, "onError is null");
        SingleStream doOnErrorStream = new DoOnErrorStream<>(observedStream, errorConsumer);
        StreamHook doOnErrorHook = StreamPlugins.onAssemblyHook;
        SingleStream errorHandledStream = doOnErrorHook != null ? (SingleStream) StreamPlugins.apply(doOnErrorHook, doOnErrorStream) : doOnErrorStream;
        // The transformer wraps the stream after error reporting, so showError has already run for
        // any error it sees. The error callback does nothing, and the subscription is neither kept
        // nor cancellable here.
        SingleStream.wrap(((StreamTransformer) ObjectChecks.requireNonNull(this.mPresenter.createUpgradeStream(), "transformer is null")).apply(errorHandledStream))
                .subscribe(new UpgradeResponseConsumer(this), Actions.EMPTY_ACTION);
    }

    @Override
    public final IManageableAsset findManageableAsset(String id) {
        return interactor.findManageableAsset(id);
    }

    /**
     * Passes a response to the owner's view.
     */
    static void deliverUpgradeResponse(TariffChangeDetailPresenter owner, UpgradeTariffResponse response) {
        owner.mPresenter.showUpgradeResult(response);
    }
}
