/*
 * Runs the tariff upgrade requests for the presenter as RxJava Singles assembled step by step from
 * operator classes. loadTariffDetail loads a tariff detail on io threads and lets the presenter's
 * product transformer turn it into a DetailedProduct. UpgradeMapper then either returns an empty
 * detail or sends the tariff change. applyTariffChange sends a change directly after recording the
 * agreeing party. Both chains deliver on the main thread, report errors through showError, pass
 * through the presenter's detail transformer and end in showTariffDetail. mPresenter and
 * mCompositeDisposable come from BaseInteractor, and mPresenter must be set before either call.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class TariffUpgradeInteractorImpl extends BaseInteractor<TariffUpgradeContract.Presenter> implements TariffUpgradeContract.Interactor {

    /**
     * Source of both network requests and of the party id and name pair.
     */
    protected AssetManager assetManager;


    public TariffUpgradeInteractorImpl(AssetManager pAssetManager) {
        assetManager = pAssetManager;
    }


    @Override
    public void loadTariffDetail(final String pTariffId, final ServiceItem pNewTariff) {
        // Every operator step checks its argument for null and passes through the RxJavaPlugins assembly hook when one is set.
        CompositeDisposable compositeDisposable = mCompositeDisposable;
        // Building the Single does no work; the request starts only at subscribe at the end.
        Single single = assetManager.loadTariffDetail(pTariffId, pNewTariff);

        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The asset manager request is subscribed on an io thread.
        single = new SingleSubscribeOn<>(single, scheduler);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The detail stays on an io thread for the presenter's product transformer; the switch to
        // the main thread comes only after the mapper.
        single = new SingleObserveOn<>(single, scheduler);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        // Control passes to the presenter here: the Single its transformer returns must emit a
        // DetailedProduct, because UpgradeMapper casts each item to that type.
        single = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.getProductObservable(), "transformer is null")).apply(single));

        // For each product the mapper returns a further Single. That is an empty detail when there is
        // no tariff change, and otherwise the apply request.
        UpgradeMapper mapper = new UpgradeMapper(this, pTariffId);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // flatMap subscribes to whichever Single the mapper returns, so the apply request runs
        // inside this same chain.
        single = new SingleFlatMap<>(single, mapper);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Also moves the subscription of the whole chain onto io, so the calling thread does not
        // start the request.
        single = new SingleSubscribeOn<>(single, scheduler);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        scheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // From here on, results and errors arrive on the Android main thread, where the presenter
        // callbacks run.
        single = new SingleObserveOn<>(single, scheduler);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        PresenterErrorConsumer4 errorConsumer = new PresenterErrorConsumer4(mPresenter);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // doOnError reports the failure to the presenter but still passes the error downstream.
        single = new SingleDoOnError<>(single, errorConsumer);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        // Applied last, so the detail transformer sees main-thread emissions and errors that have
        // already been reported.
        single = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.getDetailObservable(), "transformer is null")).apply(single));

        // ON_ERROR_MISSING wraps an error that reaches subscribe in OnErrorNotImplementedException
        // and passes it to RxJavaPlugins.onError. Keeping the disposable lets it be disposed
        // together with the interactor's other subscriptions.
        compositeDisposable.add(single.subscribe(new TariffUpgradeDetailConsumer(mPresenter), Functions.ON_ERROR_MISSING));
    }


    @Override
    public void applyTariffChange(TariffChangeContainer pTariffChange, String pTariffId) {
        // The party is recorded only when the id is neither null nor empty; otherwise
        // agreedByParty keeps whatever the caller set.
        final String partyId = assetManager.getPartyPair().getFirst();
        if (partyId != null && !partyId.isEmpty()) {
            final PartyInfo partyInfo = new PartyInfo();
            partyInfo.setId(assetManager.getPartyPair().getFirst());
            partyInfo.setName(assetManager.getPartyPair().getSecond());
            pTariffChange.setAgreedByParty(partyInfo);
        }

        // Every operator step checks its argument for null and passes through the RxJavaPlugins assembly hook when one is set.
        CompositeDisposable compositeDisposable = mCompositeDisposable;
        // Unlike loadTariffDetail, there is no product transformer or mapper here, so the change
        // is sent as passed in.
        Single single = assetManager.applyTariffChange(pTariffChange, pTariffId);

        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The request is subscribed on an io thread.
        single = new SingleSubscribeOn<>(single, scheduler);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        scheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The result is delivered on the main thread, where the presenter callbacks run.
        single = new SingleObserveOn<>(single, scheduler);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        PresenterErrorConsumer4 errorConsumer = new PresenterErrorConsumer4(mPresenter);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // The presenter is told of the failure, and the error still continues downstream.
        single = new SingleDoOnError<>(single, errorConsumer);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        single = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) single) : single;

        // The same detail transformer as in loadTariffDetail, so both chains end the same way.
        single = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.getDetailObservable(), "transformer is null")).apply(single));

        // Success goes to showTariffDetail, and the disposable joins the interactor's other
        // subscriptions.
        compositeDisposable.add(single.subscribe(new TariffUpgradeDetailConsumer(mPresenter), Functions.ON_ERROR_MISSING));
    }
}
