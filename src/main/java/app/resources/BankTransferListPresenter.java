/*
 * Presents the bank transfer list. onCreate starts the interactor, which loads transfers and calls
 * back through showLoading, hideLoading and showTransfers. showTransfers pairs every transfer with
 * each bill of the same id and asks the router for one page per pair. onStart subscribes twice to
 * the shared tab subject, once filtered for the empty state and once for retry. onStop clears both
 * subscriptions, so a second onStart without an onStop in between would add a second pair of
 * subscriptions.
 */
package app.resources;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.schedulers.Schedulers;

public class BankTransferListPresenter extends
        BasePresenter<BankTransferContract.BankTransferView, BankTransferContract.BankTransferRouter, BankTransferContract.BankTransferInteractor>
        implements BankTransferContract.BankTransferPresenter {

    protected LanguageService fragmentFactory;
    protected TabViewModel viewModel;
    /**
     * Holds the two tab subscriptions made in onStart. clear disposes them but leaves the
     * container reusable for the next onStart.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    public BankTransferListPresenter(BankTransferContract.BankTransferView view,
                                     BankTransferContract.BankTransferInteractor interactor,
                                     BankTransferContract.BankTransferRouter router,
                                     LanguageService fragmentFactory,
                                     TabViewModel viewModel) {

        super(view, router, interactor);

        this.fragmentFactory = fragmentFactory;
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // init calls back into transferStream, which reads the view context from mView.
        this.mInteractor.init();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tab events that pass SuccessFilter show the empty state
        BehaviorSubject emptyStateTabs = viewModel.tabSubject;
        // Both chains below have the same shape: Schedulers.io(), then AndroidSchedulers.mainThread(), then the filter, then both
        // hops again. Keep them in step.
        Scheduler emptyStateIo = Schedulers.io();
        // A BehaviorSubject replays its latest value to a new subscriber, so a tab pushed before
        // onStart still reaches this chain once it subscribes.
        ObjectHelper.requireNonNull(emptyStateIo, "scheduler is null");
        // subscribeOn only moves the act of subscribing to the subject onto an io thread. Values
        // still arrive on the thread that calls onNext until observeOn moves them.
        Observable emptyState = new ObservableSubscribeOn<>(emptyStateTabs, emptyStateIo);
        Function emptyStateHook = RxJavaPlugins.getOnObservableAssembly();
        // The wrapper is replaced by RxJavaPlugins.onAssembly's result only when the RxJavaPlugins.getOnObservableAssembly() hook is set.
        emptyState = emptyStateHook != null ? RxJavaPlugins.onAssembly((Observable) emptyState) : emptyState;
        Scheduler emptyStateMain = AndroidSchedulers.mainThread();
        int emptyStateBuffer = Observable.bufferSize();
        ObjectHelper.requireNonNull(emptyStateMain, "scheduler is null");
        ObjectHelper.verifyPositive(emptyStateBuffer, "bufferSize");
        // With delayError false, an upstream error can overtake tab values still queued for the
        // main thread.
        emptyState = new ObservableObserveOn<>(emptyState, emptyStateMain, false, emptyStateBuffer);
        emptyStateHook = RxJavaPlugins.getOnObservableAssembly();
        emptyState = emptyStateHook != null ? RxJavaPlugins.onAssembly((Observable) emptyState) : emptyState;
        // Only tab values that SuccessFilter's test accepts reach ShowEmptyStateConsumer, so the
        // choice of which tab means the empty state lives in that predicate.
        SuccessFilter successFilter = SuccessFilter.INSTANCE;
        ObjectHelper.requireNonNull(successFilter, "predicate is null");
        emptyState = new ObservableFilter<>(emptyState, successFilter);
        emptyStateHook = RxJavaPlugins.getOnObservableAssembly();
        emptyState = emptyStateHook != null ? RxJavaPlugins.onAssembly((Observable) emptyState) : emptyState;
        // The outer subscribeOn runs the whole upstream subscription from an io thread. The final
        // observeOn puts filtered values back on the Android main thread, so the consumer's view
        // call happens there.
        emptyStateIo = Schedulers.io();
        ObjectHelper.requireNonNull(emptyStateIo, "scheduler is null");
        emptyState = new ObservableSubscribeOn<>(emptyState, emptyStateIo);
        emptyStateHook = RxJavaPlugins.getOnObservableAssembly();
        emptyState = emptyStateHook != null ? RxJavaPlugins.onAssembly((Observable) emptyState) : emptyState;
        emptyStateMain = AndroidSchedulers.mainThread();
        emptyStateBuffer = Observable.bufferSize();
        ObjectHelper.requireNonNull(emptyStateMain, "scheduler is null");
        ObjectHelper.verifyPositive(emptyStateBuffer, "bufferSize");
        emptyState = new ObservableObserveOn<>(emptyState, emptyStateMain, false, emptyStateBuffer);
        emptyStateHook = RxJavaPlugins.getOnObservableAssembly();
        emptyState = emptyStateHook != null ? RxJavaPlugins.onAssembly((Observable) emptyState) : emptyState;
        // Errors go to Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins.onError as
        // OnErrorNotImplementedException. Completion and the subscribe callback do nothing.
        subscriptions.add(emptyState.subscribe(new ShowEmptyStateConsumer(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Tab events that pass FailureFilter show the retry state
        BehaviorSubject retryTabs = viewModel.tabSubject;
        // This is a second, separate subscription to the same subject, so every tab value is
        // tested by both predicates. A value accepted by both would trigger both the empty state
        // and the retry state.
        Scheduler retryIo = Schedulers.io();
        ObjectHelper.requireNonNull(retryIo, "scheduler is null");
        Observable retry = new ObservableSubscribeOn<>(retryTabs, retryIo);
        Function retryHook = RxJavaPlugins.getOnObservableAssembly();
        retry = retryHook != null ? RxJavaPlugins.onAssembly((Observable) retry) : retry;
        Scheduler retryMain = AndroidSchedulers.mainThread();
        int retryBuffer = Observable.bufferSize();
        ObjectHelper.requireNonNull(retryMain, "scheduler is null");
        ObjectHelper.verifyPositive(retryBuffer, "bufferSize");
        retry = new ObservableObserveOn<>(retry, retryMain, false, retryBuffer);
        retryHook = RxJavaPlugins.getOnObservableAssembly();
        retry = retryHook != null ? RxJavaPlugins.onAssembly((Observable) retry) : retry;
        // Only tab values that FailureFilter's test accepts reach ShowRetryConsumer.
        FailureFilter failureFilter = FailureFilter.INSTANCE;
        ObjectHelper.requireNonNull(failureFilter, "predicate is null");
        retry = new ObservableFilter<>(retry, failureFilter);
        retryHook = RxJavaPlugins.getOnObservableAssembly();
        retry = retryHook != null ? RxJavaPlugins.onAssembly((Observable) retry) : retry;
        retryIo = Schedulers.io();
        ObjectHelper.requireNonNull(retryIo, "scheduler is null");
        retry = new ObservableSubscribeOn<>(retry, retryIo);
        retryHook = RxJavaPlugins.getOnObservableAssembly();
        retry = retryHook != null ? RxJavaPlugins.onAssembly((Observable) retry) : retry;
        retryMain = AndroidSchedulers.mainThread();
        retryBuffer = Observable.bufferSize();
        ObjectHelper.requireNonNull(retryMain, "scheduler is null");
        ObjectHelper.verifyPositive(retryBuffer, "bufferSize");
        retry = new ObservableObserveOn<>(retry, retryMain, false, retryBuffer);
        retryHook = RxJavaPlugins.getOnObservableAssembly();
        retry = retryHook != null ? RxJavaPlugins.onAssembly((Observable) retry) : retry;
        // Because this goes into the same container, onStop's clear ends this chain together with
        // the empty-state chain.
        subscriptions.add(retry.subscribe(new ShowRetryConsumer(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only the two tab chains stop here; the interactor's transfer subscription lives in its
        // own container and is not touched.
        subscriptions.clear();
    }

    @Override
    public final ConsentStream<StreamData<List<PaymentWithBankTransfer>>> transferStream() {

        // initialize runs before create on every call. create gets the view context, a task that
        // calls the interactor's refresh, the io scheduler and an Action tagged Action.CloseHost,
        // and returns the composer that the interactor applies.
        DetailsViewFactory.initialize();

        return DetailsViewFactory.create(mView.getViewContext(),
                new InteractorRefreshTask(mInteractor),
                Schedulers.io(),
                new Action("Action.CloseHost"));
    }

    @Override
    public final void hideLoading() {
        mView.setLoading(false);

    }

    @Override
    public final void showLoading() {
        mView.setLoading(true);
    }

    @Override
    public final void showTransfers(List<PaymentWithBankTransfer> transfers) {
        // Loading is hidden before any pages are built, even when no bill matches and the page
        // list ends up empty.
        mView.setLoading(false);

        final BillItem[] billItems = mView.getBills();

        final List<Fragment> fragments = new ArrayList<>();

        List<Pair<PaymentWithBankTransfer, BillItem>> list = new ArrayList<>();

        // The nested loops build pairs in transfer order. Each transfer gets one pair for every
        // bill whose id equals its bill id, so a transfer with no matching bill is dropped and one
        // matching two bills yields two pages. Example: transfers T1 with bill b1 and T2 with bill
        // b9, against bills b1 and b2, give the single pair (T1, b1).
        for (PaymentWithBankTransfer transfer : transfers) {
            for (BillItem billItem : billItems) {
                // equals is called on the bill's id, so a bill with a null id throws a
                // NullPointerException here; a transfer with a null bill id simply matches
                // nothing.
                if (billItem.getId().equals(transfer.getBillId())) {
                    list.add(new Pair<>(transfer, billItem));
                }
            }
        }

        // previous is enabled for every page but the first, and next for every page but the last.
        // With three pairs, index 0 gives (false, true), index 1 gives (true, true) and index 2
        // gives (true, false); a single pair gives (false, false).
        for (int index = 0; index < list.size(); index++) {

            fragments.add(mRouter.createFragment(list.get(index).getFirst(), list.get(index).getSecond(),
                    index != 0, index != (list.size() - 1)));
        }

        // The view is called even when the list is empty, receiving an empty fragment list.
        mView.showFragments(fragments);
    }

    @Override
    public final void onCloseRequested() {
        mRouter.openHost();
    }
}
