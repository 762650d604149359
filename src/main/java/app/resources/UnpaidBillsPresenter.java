/*
 * Presents unpaid bills in one of two modes, chosen by the view's isAccountSelectionEnabled each
 * time init or refresh runs. With selection on, init merges the repository's account info stream
 * with an Observable that AccountInfoLoader creates for the selected ID, filters the merge through
 * AccountIdFilter and shows account info. With selection off, it subscribes to the bill stream
 * with a null account and shows bills. Both pipelines load on the io scheduler and deliver on the
 * main thread. The two total methods compute on the computation scheduler and report to the view,
 * and every subscription joins mCompositeDisposable.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class UnpaidBillsPresenter extends RxPresenterBase<UnpaidBillsContract.BillsView> implements UnpaidBillsContract.BillsPresenter {
    protected BillingAccountRepository billingRepository;
    protected BillMapper billMapper;
    protected UnpaidBillRepository unpaidBillRepository;
    /**
     * init and refresh each read the selected ID once through getValue, so they use the value at
     * call time and do not follow later changes.
     */
    protected AccountSelection accountSelection;
    
    public UnpaidBillsPresenter(final BillingAccountRepository billingRepository, final BillMapper billMapper, final UnpaidBillRepository unpaidBillRepository, final AccountSelection accountSelection) {
        this.billingRepository = billingRepository;
        this.billMapper = billMapper;
        this.unpaidBillRepository = unpaidBillRepository;
        this.accountSelection = accountSelection;
    }
    
    @Override
    public final void init() {
        super.init();
        // True streams account info for the selected account; false streams bills with no account
        // ID.
        if (this.mPresenter.isAccountSelectionEnabled()) {
            CompositeDisposable compositeDisposable = this.mCompositeDisposable;
            BillingAccountRepository repository = this.billingRepository;
            // Read once: a later selection change does not rebuild this pipeline, and a null value
            // goes on unchanged to the loader and the filter.
            String accountId = (String) this.accountSelection.accountId().getValue();
            // merge subscribes to both sources at once, so items from the shared accountInfoStream
            // and from the loader both reach the filter.
            Observable source = Observable.merge(repository.accountInfoStream, Observable.create(new AccountInfoLoader(repository, accountId)));
            AccountIdFilter filter = new AccountIdFilter(accountId);
            ObjectHelper.requireNonNull(filter, "predicate is null");
            Observable filtered = new ObservableFilter<>(source, filter);
            // each operator goes through the assembly hook when one is installed
            Function filterHook = RxJavaPlugins.getOnObservableAssembly();
            Observable hookedFiltered = filterHook != null ? RxJavaPlugins.onAssembly((Observable) filtered) : filtered;
            Scheduler subscribeScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
            // subscribeOn(io) starts the subscription to the merged source, and so the loader's
            // work, on an io thread.
            Observable subscribedOn = new ObservableSubscribeOn<>(hookedFiltered, subscribeScheduler);
            Function subscribeHook = RxJavaPlugins.getOnObservableAssembly();
            Observable hookedSubscribedOn = subscribeHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            int bufferSize = Observable.bufferSize();
            ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // delayError is false, so an error may overtake items queued for the main thread;
            // bufferSize is RxJava's default, 128 unless configured.
            Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, observeScheduler, false, bufferSize);
            Function observeHook = RxJavaPlugins.getOnObservableAssembly();
            // BillingStreamConsumer turns each StreamData into loading, account info or an error
            // on the view.
            compositeDisposable.add((observeHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
                    .subscribe(new BillingStreamConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            // Returning here keeps the modes exclusive: one pipeline is subscribed per init call.
            return;
        }
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Observable bills = this.billingRepository.loadBills(null);
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(bills, subscribeScheduler);
        Function subscribeHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedSubscribedOn = subscribeHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, observeScheduler, false, bufferSize);
        Function observeHook = RxJavaPlugins.getOnObservableAssembly();
        // UnpaidBillStreamConsumer turns each emission into loading, the bill list or an error,
        // with HTTP 504 shown as a timeout.
        compositeDisposable.add((observeHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
                .subscribe(new UnpaidBillStreamConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
    
    @Override
    public final void refresh(final boolean b) {
        // super.refresh runs first. The mode is checked again here, so a change since init takes
        // effect.
        super.refresh(b);
        if (this.mPresenter.isAccountSelectionEnabled()) {
            // The selected ID is read at call time and b is not passed on in this mode.
            this.unpaidBillRepository.load((String)this.accountSelection.accountId().getValue());
            return;
        }
        // Without selection, the repository is refreshed with a null account ID and the force
        // flag.
        this.unpaidBillRepository.refresh(null, b);
    }
    
    @Override
    public final void showUnpaidBills(final List<UnpaidBill> list) {
        // Each call adds its own subscription; earlier total calculations are not disposed.
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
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
        // Single. A null transformer throws NullPointerException before subscription, and
        // Single.wrap turns the result back into a Single.
        Single transformed = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.totalAmountStream(), "transformer is null")).apply(hookedObservedOn));
        // Captures the list given to the mapper, so showSelectedBillsTotal gets the bills with
        // their own total.
        UnpaidBillsLoadedConsumer consumer = new UnpaidBillsLoadedConsumer(this, list);
        UnpaidBillsContract.BillsView view = this.mPresenter;
        // Calculation or transformer errors go to PresenterErrorConsumer, which calls the view's
        // showError.
        compositeDisposable.add(transformed.subscribe(consumer, new PresenterErrorConsumer(view)));
    }
    
    @Override
    public final void showBillingAccounts(final List<BillingAccountInfo.BillingAccountData> list) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // Same pipeline as showUnpaidBills, except the account list goes to calculateAmountDue and
        // the result reaches showAllBillsTotal.
        Single mapped = this.billMapper.calculateAmountDue(list);
        Scheduler subscribeScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(mapped, subscribeScheduler);
        Function subscribeHook = RxJavaPlugins.getOnSingleAssembly();
        Single hookedSubscribedOn = subscribeHook != null ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(hookedSubscribedOn, observeScheduler);
        Function observeHook = RxJavaPlugins.getOnSingleAssembly();
        Single hookedObservedOn = observeHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        Single transformed = Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.totalAmountStream(), "transformer is null")).apply(hookedObservedOn));
        UnpaidBillsSelectionConsumer consumer = new UnpaidBillsSelectionConsumer(this, list);
        UnpaidBillsContract.BillsView view = this.mPresenter;
        compositeDisposable.add(transformed.subscribe(consumer, new PresenterErrorConsumer(view)));
    }

    /**
     * Whether the widget's bills are still loading or have loaded (or failed to).
     */
    public enum LoadState {
        LOADING,
        DONE
    }
}
