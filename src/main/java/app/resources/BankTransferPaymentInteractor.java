/*
 * Loads the bank transfers for a fixed set of bill ids and reports them to the presenter. init
 * asks the repository for an Observable of StreamData, subscribes to it on an io thread and
 * delivers values on the main thread. It then passes the stream through the composer from the
 * presenter's transferStream and subscribes StreamDataConsumer, which calls the presenter
 * according to each status. refresh asks the loader to load the same bill ids again. init
 * dereferences mPresenter, so a presenter must be attached before it runs.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class BankTransferPaymentInteractor extends
        BaseInteractor<BankTransferContract.BankTransferPresenter> implements BankTransferContract.BankTransferInteractor {

    /**
     * The same array feeds both the initial getTransfers call and every refresh.
     */
    protected String[] billIds;
    protected PaymentRouter2 repository;
    protected PaymentPresenter loader;

    public BankTransferPaymentInteractor(PaymentRouter2 repository,
                                         PaymentPresenter loader,
                                         String[] billIds) {

        this.repository = repository;
        this.loader = loader;
        this.billIds = billIds;
    }

    @Override
    public final void init() {
        super.init();

        // Load the transfers in the background and deliver them on the main thread
        Observable transfers = this.repository.getTransfers(billIds);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // Subscribing to the repository's Observable happens on an io thread.
        transfers = new ObservableSubscribeOn<>(transfers, ioScheduler);
        Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
        // The wrapper is replaced by RxJavaPlugins.onAssembly's result only when the hook in RxJavaPlugins.getOnObservableAssembly() is set.
        transfers = assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) transfers) : transfers;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // The buffer size comes from Observable.bufferSize() and is checked before the wrapper is built.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, a repository error can overtake values still waiting for the main
        // thread.
        transfers = new ObservableObserveOn<>(transfers, mainScheduler, false, bufferSize);
        assemblyHook = RxJavaPlugins.getOnObservableAssembly();
        transfers = assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) transfers) : transfers;

        // The composer is applied after the thread hops, so its operators receive values on the
        // main thread unless it switches schedulers itself. requireNonNull throws a
        // NullPointerException if transferStream returns null. Errors end in ON_ERROR_MISSING.
        this.mCompositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<List<PaymentWithBankTransfer>>, StreamData<List<PaymentWithBankTransfer>>>) ObjectHelper.requireNonNull(
                mPresenter.transferStream(), "composer is null")).apply(transfers))
                .subscribe(new StreamDataConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

    }

    @Override
    public final void refresh() {
        super.refresh();

        // Refresh goes through the loader, not the repository, and does not resubscribe; the
        // subscription made in init stays open.
        this.loader.load(this.billIds);
    }
}
