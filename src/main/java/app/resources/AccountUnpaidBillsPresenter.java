/*
 * Presents unpaid bills for whatever account the session reports. init subscribes to the session's
 * account ID stream, and each ID reaches loadBills. loadBills disposes of any earlier bill
 * subscription, then subscribes to the repository's bill stream on the io scheduler and hands each
 * emission to an AccountStreamConsumer on the main thread. refresh reads one account ID and
 * refreshes it. showUnpaidBills computes the bill total on the computation scheduler and shows it
 * with the list. Every subscription is added to mCompositeDisposable.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class AccountUnpaidBillsPresenter extends RxPresenterBase<UnpaidBillsContract.BillsView> implements UnpaidBillsContract.BillsPresenter {
    protected BillingAccountRepository accountRepository;
    protected final SessionManager sessionManager;
    protected UnpaidBillRepository unpaidBillRepository;
    protected BillMapper billMapper;
    /**
     * The live bill subscription, kept apart so that loadBills can dispose of it when a new
     * account ID arrives; at most one bill stream stays active.
     */
    protected Disposable loadSubscription;
    
    public AccountUnpaidBillsPresenter(final UnpaidBillRepository unpaidBillRepository, final BillingAccountRepository accountRepository, final SessionManager sessionManager, final BillMapper billMapper) {
        this.unpaidBillRepository = unpaidBillRepository;
        this.accountRepository = accountRepository;
        this.sessionManager = sessionManager;
        this.billMapper = billMapper;
    }
    
    @Override
    public final void init() {
        // Each emitted ID calls loadBills. With ON_ERROR_MISSING, an error on this stream goes to
        // RxJavaPlugins.onError as OnErrorNotImplementedException rather than to the view.
        this.mCompositeDisposable.add(this.sessionManager.accountId().subscribe(new AccountIdConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
    
    protected final void loadBills(final String s) {
        // Null only before the first ID arrives. Disposing first stops the previous account's
        // bills from arriving after a switch.
        if (this.loadSubscription != null) {
            this.loadSubscription.dispose();
        }
        Observable bills = this.accountRepository.loadBills(s);
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Loading runs on the scheduler from Schedulers.io() and results are delivered on the one from
        // AndroidSchedulers.mainThread(). Keep the view calls on the delivery side.
        Observable subscribedOn = new ObservableSubscribeOn<>(bills, subscribeScheduler);
        // each operator goes through the assembly hook when one is installed
        Function subscribeHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedSubscribedOn = subscribeHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // delayError is false, so an error can overtake items still queued for the main thread;
        // bufferSize is RxJava's default, 128 unless configured.
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, observeScheduler, false, bufferSize);
        Function observeHook = RxJavaPlugins.getOnObservableAssembly();
        // The disposable is kept in loadSubscription for the next call and also added to the
        // composite, so disposing the composite ends this stream too.
        this.loadSubscription = (observeHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn).subscribe(new AccountStreamConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.mCompositeDisposable.add(this.loadSubscription);
    }
    
    @Override
    public final void refresh(final boolean b) {
        // super.refresh runs first with the same flag. take(1) uses only the first ID emitted, so
        // the refresh happens once and the subscription then completes instead of firing again on
        // later IDs.
        super.refresh(b);
        this.mCompositeDisposable.add(this.sessionManager.accountId().take(1).subscribe(new AccountRefreshConsumer(this, b), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
    
    @Override
    public final void showUnpaidBills(final List<UnpaidBill> list) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // The total Single from billMapper is subscribed on the computation scheduler, off the
        // main thread.
        Single mapped = this.billMapper.calculateBillsTotal(list);
        Scheduler subscribeScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(mapped, subscribeScheduler);
        // each operator goes through the assembly hook when one is installed
        Function subscribeHook = RxJavaPlugins.getOnSingleAssembly();
        Single hookedSubscribedOn = subscribeHook != null ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(hookedSubscribedOn, observeScheduler);
        Function observeHook = RxJavaPlugins.getOnSingleAssembly();
        Single hookedObservedOn = observeHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        // The view's totalAmountStream is applied as a SingleTransformer to the main-thread
        // Single, and Single.wrap turns the result back into a Single. A null transformer throws
        // NullPointerException here, before anything subscribes.
        Single transformed = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.totalAmountStream(), "transformer is null")).apply(hookedObservedOn));
        // Captures the same list given to the mapper, so showSelectedBillsTotal receives the bills
        // with their own total.
        AccountBillsConsumer consumer = new AccountBillsConsumer(this, list);
        UnpaidBillsContract.BillsView view = this.mPresenter;
        // Mapper or transformer errors go to ViewErrorConsumer, which calls view.showError.
        compositeDisposable.add(transformed.subscribe(consumer, new ViewErrorConsumer(view)));
    }
    
    /**
     * Maps a stream status to one view call. ERROR always shows the generic error, with no 504
     * check, and any other status is ignored.
     */
    static void onBillsStream(final AccountUnpaidBillsPresenter presenter, final StreamData data) {
        switch (data.getStatus()) {
            case LOADING:
                presenter.mPresenter.showLoading();
                return;
            case SUCCESS:
                // Unchecked cast: data that is not a List throws ClassCastException here, while
                // wrong element types fail only when the elements are read.
                presenter.mPresenter.showUnpaidBills((List<UnpaidBill>) data.getData());
                return;
            case ERROR:
                presenter.mPresenter.showGenericError();
                break;
            default:
                break;
        }
    }
    
    /**
     * Does nothing; this presenter shows no account list.
     */
    @Override
    public final void showBillingAccounts(final List<BillingAccountInfo.BillingAccountData> list) {
    }
}
