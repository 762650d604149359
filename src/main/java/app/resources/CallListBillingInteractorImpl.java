package app.resources;

import app.resources.CallListContract.CallListInteractor;
import app.resources.CallListContract.CallListPresenter;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;

/**
 * Loads billing cycles for the presenter and keeps the subscription in the interactor's disposable
 * group.
 */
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
        DisposableGroup mCompositeDisposable = this.mCompositeDisposable;
        SingleStream single = this.billingService.getBillingCycles(billingAccountId, cycleCount);
        // Load on the I/O scheduler and deliver the result on the main thread
        ReactiveScheduler scheduler = ErrorBehaviour.ioScheduler();
        ObjectChecks.requireNonNull(scheduler, "scheduler is null");
        SingleStream single2 = new SubscribeOnSingle<>(single, scheduler);
        AssemblyHook function = RxHooks.onSingleAssembly;
        // Each wrapped stage goes through the assembly hook when one is installed; otherwise it is
        // used as it is.
        SingleStream single3 = function != null ? (SingleStream) RxHooks.apply(function, single2) : single2;
        ReactiveScheduler mainThread = MainThreadScheduler.mainThread();
        ObjectChecks.requireNonNull(mainThread, "scheduler is null");
        SingleStream single4 = new ObserveOnSingle<>(single3, mainThread);
        AssemblyHook function2 = RxHooks.onSingleAssembly;
        SingleStream single5 = function2 != null ? (SingleStream) RxHooks.apply(function2, single4) : single4;
        // The presenter's transformer is applied after the switch to the main thread, so it wraps
        // the whole request, and a null transformer throws here. Results go to showBillingCycles;
        // errors are only logged.
        mCompositeDisposable.add(SingleStream.wrap(((SingleStreamTransformer) ObjectChecks.requireNonNull(this.mPresenter.fetchBillingCycles(), "transformer is null")).apply(single5))
                .subscribe(new BillingCyclesConsumer(this), ErrorConsumer9.INSTANCE));
    }

    /**
     * Static bridge that lets the consumer reach the presenter.
     */
    static void onBillingCyclesLoaded(CallListBillingInteractorImpl interactor, BillingCyclesResponse billingCyclesResponse) {
        interactor.mPresenter.showBillingCycles(billingCyclesResponse);
    }
}
