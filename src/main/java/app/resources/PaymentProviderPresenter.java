/*
 * Loads payment providers for the view's payment kind and shows each one that arrives. The kind
 * picks one of three repository loads, or none for subscriptions. Each load runs on the io
 * scheduler, its results are delivered on the Android main thread, and it passes through the
 * view's provider stream transformer. A kind-specific consumer then hands each item to a static
 * handler. Refresh goes through the interactor using the same kind split. The subscriptions are
 * held in the base class's CompositeDisposable.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class PaymentProviderPresenter extends RxPresenterBase<PaymentContract2.PaymentView> implements PaymentContract2.PaymentPresenter {
    /**
     * Used only by refresh, to reload providers for the current kind.
     */
    protected ProviderRefreshInteractor interactor;
    /**
     * Supplies the provider Observables that init subscribes to.
     */
    protected PaymentRouter2 repository;
    /**
     * Supplies the account id for upfront loads and the billing account number for getProviderKey.
     */
    protected AccountSelection settings;

    public PaymentProviderPresenter(ProviderRefreshInteractor interactor, PaymentRouter2 repository, AccountSelection settings) {
        this.interactor = interactor;
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final void init() {
        super.init();
        String paymentKind = this.mPresenter.getPaymentKind();
        // The case label is chosen by hash and then confirmed with equals. A hash hit whose equals
        // fails falls through to the next labels and ends at default, so only an exact string sets
        // kind 0, 1 or 2. Any other string gives -1.
        int hash = paymentKind.hashCode();
        int kind;
        switch (hash) {
            case -660157274:
                if (paymentKind.equals("orderUpfrontPayment")) {
                    kind = 1;
                    break;
                }
            case -196146944:
                if (paymentKind.equals("subscriptionUpfrontPayment,recurringPayment")) {
                    kind = 0;
                    break;
                }
            case 2094157277:
                if (paymentKind.equals("upfrontPayment,recurringPayment")) {
                    kind = 2;
                    break;
                }
            default:
                kind = -1;
                break;
        }
        switch (kind) {
            case 0:
                // For subscriptions nothing is loaded, and the view is told there are no
                // providers.
                this.mPresenter.onNoProviders();
                return;
            case 1: {
                CompositeDisposable disposables = this.mCompositeDisposable;
                // The order load is given the kind, the view's amount and the fixed "shoppingCart"
                // context.
                Observable providers = this.repository.loadOrderProviders(this.mPresenter.getPaymentKind(), this.mPresenter.getAmount(), "shoppingCart");
                Scheduler ioScheduler = Schedulers.io();
                ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
                // Loading runs on the io scheduler and results are delivered on the main
                // thread. The assembly hook is applied only when one is set.
                Observable subscribeOn = new ObservableSubscribeOn<>(providers, ioScheduler);
                Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
                Observable subscribed = assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) subscribeOn) : subscribeOn;
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                int bufferSize = Observable.bufferSize();
                ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
                // verifyPositive throws when the buffer size is zero or negative.
                // Observable.bufferSize() is normally positive.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                // delayError is false, so an error reaches the consumer ahead of any items still
                // queued for the main thread.
                Observable observeOn = new ObservableObserveOn<>(subscribed, mainScheduler, false, bufferSize);
                Function observeHook = RxJavaPlugins.getOnObservableAssembly();
                Observable observed = observeHook != null ? RxJavaPlugins.onAssembly((Observable) observeOn) : observeOn;
                // The view's provider stream must be non-null or requireNonNull throws. It is cast
                // to an ObservableTransformer and applied last, after the thread switch. Items go
                // to handleOrderProviderData through ProviderSelectConsumer. Errors go to
                // ON_ERROR_MISSING, which hands them to RxJavaPlugins.onError.
                disposables.add(Observable.wrap(((ObservableTransformer<StreamData<PaymentProvider>, StreamData<PaymentProvider>>) ObjectHelper.requireNonNull(this.mPresenter.getProviderStream(), "composer is null")).apply(observed)).subscribe(new ProviderSelectConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                return;
            }
            case 2: {
                CompositeDisposable disposables = this.mCompositeDisposable;
                // The upfront-plus-recurring load is keyed by the selected account id, and its
                // items go to handleUpfrontProviderData.
                Observable providers = this.repository.loadProviders(this.mPresenter.getPaymentKind(), this.settings.getAccountId());
                Scheduler ioScheduler = Schedulers.io();
                ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
                Observable subscribeOn = new ObservableSubscribeOn<>(providers, ioScheduler);
                Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
                Observable subscribed = assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) subscribeOn) : subscribeOn;
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                int bufferSize = Observable.bufferSize();
                ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                Observable observeOn = new ObservableObserveOn<>(subscribed, mainScheduler, false, bufferSize);
                Function observeHook = RxJavaPlugins.getOnObservableAssembly();
                Observable observed = observeHook != null ? RxJavaPlugins.onAssembly((Observable) observeOn) : observeOn;
                disposables.add(Observable.wrap(((ObservableTransformer<StreamData<PaymentProvider>, StreamData<PaymentProvider>>) ObjectHelper.requireNonNull(this.mPresenter.getProviderStream(), "composer is null")).apply(observed)).subscribe(new ProviderRefreshConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                return;
            }
            default: {
                CompositeDisposable disposables = this.mCompositeDisposable;
                // Any other kind loads by kind alone, and its items go to
                // handleDefaultProviderData.
                Observable providers = this.repository.loadProviders(this.mPresenter.getPaymentKind());
                Scheduler ioScheduler = Schedulers.io();
                ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
                Observable subscribeOn = new ObservableSubscribeOn<>(providers, ioScheduler);
                Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
                Observable subscribed = assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) subscribeOn) : subscribeOn;
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                int bufferSize = Observable.bufferSize();
                ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                Observable observeOn = new ObservableObserveOn<>(subscribed, mainScheduler, false, bufferSize);
                Function observeHook = RxJavaPlugins.getOnObservableAssembly();
                Observable observed = observeHook != null ? RxJavaPlugins.onAssembly((Observable) observeOn) : observeOn;
                disposables.add(Observable.wrap(((ObservableTransformer<StreamData<PaymentProvider>, StreamData<PaymentProvider>>) ObjectHelper.requireNonNull(this.mPresenter.getProviderStream(), "composer is null")).apply(observed)).subscribe(new ProviderLoadConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                return;
            }
        }
    }

    static void handleOrderProviderData(PaymentProviderPresenter presenter, StreamData data) {
        // LOADING items are ignored. SUCCESS shows the provider carried in the data, and ERROR
        // logs the throwable. Any other status does nothing. The same rule holds in all three
        // handlers.
        if (data.getStatus() != StreamData.Status.LOADING) {
            if (data.getStatus() == StreamData.Status.SUCCESS) {
                presenter.mPresenter.showProvider((PaymentProvider) data.getData());
            } else if (data.getStatus() == StreamData.Status.ERROR) {
                Logger3.log(data.getThrowable());
            }
        }
    }

    static void handleUpfrontProviderData(PaymentProviderPresenter presenter, StreamData data) {
        if (data.getStatus() != StreamData.Status.LOADING) {
            if (data.getStatus() == StreamData.Status.SUCCESS) {
                presenter.mPresenter.showProvider((PaymentProvider) data.getData());
            } else if (data.getStatus() == StreamData.Status.ERROR) {
                Logger3.log(data.getThrowable());
            }
        }
    }

    static void handleDefaultProviderData(PaymentProviderPresenter presenter, StreamData data) {
        if (data.getStatus() != StreamData.Status.LOADING) {
            if (data.getStatus() == StreamData.Status.SUCCESS) {
                presenter.mPresenter.showProvider((PaymentProvider) data.getData());
            } else if (data.getStatus() == StreamData.Status.ERROR) {
                Logger3.log(data.getThrowable());
            }
        }
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The upfront kind refreshes by account id, and the order kind by amount and
        // "shoppingCart". Every other kind, the subscription one included, refreshes through
        // refreshDefault with a null second argument.
        if (this.mPresenter.getPaymentKind().equals("upfrontPayment,recurringPayment")) {
            this.interactor.refreshUpfront(this.mPresenter.getPaymentKind(), this.settings.getAccountId());
        } else if (this.mPresenter.getPaymentKind().equals("orderUpfrontPayment")) {
            this.interactor.refreshOrder(this.mPresenter.getPaymentKind(), this.mPresenter.getAmount(), "shoppingCart");
        } else {
            this.interactor.refreshDefault(this.mPresenter.getPaymentKind(), null);
        }
    }

    @Override
    public final String getProviderKey() {
        // Casts the billing account number to String. If the number is some other type, a
        // ClassCastException is thrown.
        return (String) this.settings.getBillingAccount().getNumber();
    }
}
