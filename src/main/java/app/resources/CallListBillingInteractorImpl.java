/*
 * Loads the billing cycles of a billing account and hands them to the call-list presenter.
 * loadBillingCycles takes a Single from the call-list service, subscribes on the I/O scheduler and
 * observes on the main thread. It then lets the presenter's fetchBillingCycles wrapper transform
 * the stream before subscribing. Success goes through BillingCyclesConsumer and
 * onBillingCyclesLoaded to showBillingCycles, and failures are only logged by ErrorConsumer9. The
 * subscription is kept in the inherited composite disposable, and the presenter must already be
 * attached because its wrapper is read while the chain is built.
 */
package app.resources;

import app.resources.CallListContract.CallListInteractor;
import app.resources.CallListContract.CallListPresenter;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class CallListBillingInteractorImpl extends BaseInteractor<CallListPresenter> implements CallListInteractor {
    protected CallListService billingService;
    protected ProfileRepository callListRepository;
    protected ContactService contactService;

    public CallListBillingInteractorImpl(CallListService callListService, ProfileRepository profileRepository, ContactService contactService) {
        this.billingService = callListService;
        this.callListRepository = profileRepository;
        this.contactService = contactService;
    }

    @Override
    public final void loadBillingCycles(String billingAccountId, int cycleCount) {
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        Single single = this.billingService.getBillingCycles(billingAccountId, cycleCount);
        // Load on the I/O scheduler and deliver the result on the main thread
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        Single single2 = new SingleSubscribeOn<>(single, scheduler);
        Function function = RxJavaPlugins.getOnSingleAssembly();
        // The assembly hook runs only when one is registered, matching what Single.subscribeOn
        // does internally.
        Single single3 = function != null ? RxJavaPlugins.onAssembly((Single) single2) : single2;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        Single single4 = new SingleObserveOn<>(single3, mainThread);
        Function function2 = RxJavaPlugins.getOnSingleAssembly();
        Single single5 = function2 != null ? RxJavaPlugins.onAssembly((Single) single4) : single4;
        // The presenter's transformer is applied last, after both scheduler switches, and
        // Single.wrap turns its result back into a Single. A null transformer fails at once with a
        // NullPointerException.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.fetchBillingCycles(), "transformer is null")).apply(single5))
                .subscribe(new BillingCyclesConsumer(this), ErrorConsumer9.INSTANCE));
    }

    /**
     * Static entry point used by BillingCyclesConsumer. Because of the observeOn above, it runs on
     * the main thread.
     */
    static void onBillingCyclesLoaded(CallListBillingInteractorImpl interactor, BillingCyclesResponse billingCyclesResponse) {
        interactor.mPresenter.showBillingCycles(billingCyclesResponse);
    }
}
