/*
 * Loads the data behind the support form and sends the results to the SupportFormView held in the
 * inherited mPresenter field. init wires two flows: a profile stream filtered to successful items,
 * whose ProfileConsumer stores the profile id, and a category request built from the language and
 * the billing-complaint setting. Each of the other public methods issues one SupportTicketApi
 * request through the same chain: subscribe on the io scheduler, observe on the Android main
 * thread, attach an error handler, apply a view-supplied transformer, then hand the value to a
 * dedicated consumer. submitTicket also maps the response first, and it sends the mProfileId
 * filled by the profile flow. The static helpers take the presenter as an argument, and each
 * forwards to one view method.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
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
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * mPresenter, inherited from BaseInteractor, holds the SupportFormView, and mCompositeDisposable
 * collects the load subscriptions.
 */
public final class SupportFormPresenterImpl extends BaseInteractor<SupportFormContract.SupportFormView> implements SupportFormContract.SupportFormPresenter {

    /**
     * Supplies the category service and language source used in init. It also holds the apiClient
     * whose apiInterface is cast to SupportTicketApi for every other request.
     */
    private final SupportFormDataSource mDataSource;
    /**
     * Source of the profile Observable subscribed in init.
     */
    private final IServiceModelStream mServiceStream;
    /**
     * Package-private so that ProfileConsumer, in this package, can write it; submitTicket reads
     * it as the ticket's profile id.
     */
    String mProfileId;

    /**
     * Only stores the collaborators; no request or subscription starts until init or one of the
     * request methods is called.
     */
    public SupportFormPresenterImpl(SupportFormDataSource dataSource, IServiceModelStream streamBuilder) {
        this.mDataSource = dataSource;
        this.mServiceStream = streamBuilder;
    }

    @SuppressLint(value = "CheckResult")
    @Override
    public void init() {
        super.init();
        // Each operator below is passed through the registered assembly hook, if there is one.
        Observable profileStream = this.mServiceStream.getIProfileStream();
        // Keeps only SUCCESS items with data, so ProfileConsumer never sees an empty profile;
        // requireNonNull only guards the shared INSTANCE.
        StreamDataSuccessPredicate predicate = StreamDataSuccessPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(profileStream, predicate);
        Function filterHook = RxJavaPlugins.getOnObservableAssembly();
        // RxJavaPlugins.onAssembly already returns its argument when no hook is set, so checking
        // the hook first only skips that call; every operator in this class follows the same
        // pattern.
        Observable filteredStream = filterHook != null ? RxJavaPlugins.onAssembly((Observable) filtered) : filtered;
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // subscribeOn moves the subscription to the profile source onto the io scheduler, so the
        // source does its work off the main thread.
        Observable subscribedOn = new ObservableSubscribeOn<>(filteredStream, subscribeScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnObservableAssembly();
        Observable subscribedStream = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // observeOn delivers items on the main thread with delayError false, so an error is passed
        // on ahead of items still queued. bufferSize is RxJava's default, and verifyPositive
        // rejects a value of zero or less.
        Observable observedOn = new ObservableObserveOn<>(subscribedStream, observeScheduler, false, bufferSize);
        Function observeOnHook = RxJavaPlugins.getOnObservableAssembly();
        Observable observedStream = observeOnHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn;
        // The view's observeProfile() result is cast to ObservableTransformer and applied last, so
        // it wraps the main-thread stream. ON_ERROR_MISSING sends any error that reaches this
        // subscriber to RxJavaPlugins.onError.
        Observable.wrap(((ObservableTransformer<StreamData<IProfile>, StreamData<IProfile>>) ObjectHelper.requireNonNull(this.mPresenter.observeProfile(),
                "composer is null")).apply(observedStream)).subscribe(new ProfileConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        SupportFormDataSource dataSource = this.mDataSource;
        // The billing-complaint flag comes from the view's settings and is passed with the
        // language to the category request, so changing the setting changes the request.
        boolean enableBillingComplaint = this.mPresenter.getSettings().isEnableBillingComplaint();
        Single categories = dataSource.categoryService.getSupportFormCategories(dataSource.categoryKeyProvider.getLanguage(), enableBillingComplaint);
        Scheduler categorySubscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(categorySubscribeScheduler, "scheduler is null");
        // Same scheduling as the profile flow: subscribe on io, then observe on the Android main
        // thread.
        Single categorySubscribedOn = new SingleSubscribeOn<>(categories, categorySubscribeScheduler);
        Function categorySubscribeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single categorySubscribed = categorySubscribeOnHook != null ? RxJavaPlugins.onAssembly((Single) categorySubscribedOn) : categorySubscribedOn;
        Scheduler categoryObserveScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(categoryObserveScheduler, "scheduler is null");
        Single categoryObservedOn = new SingleObserveOn<>(categorySubscribed, categoryObserveScheduler);
        Function categoryObserveOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single categoryObserved = categoryObserveOnHook != null ? RxJavaPlugins.onAssembly((Single) categoryObservedOn) : categoryObservedOn;
        // Despite its name, this local holds the view; ErrorConsumer4 calls its showError.
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ObjectHelper.requireNonNull(onError, "onError is null");
        // doOnError calls showError and then lets the error continue, so it still reaches the
        // subscriber's ON_ERROR_MISSING handler.
        Single categoryWithErrorHandler = new SingleDoOnError<>(categoryObserved, onError);
        Function categoryDoOnErrorHook = RxJavaPlugins.getOnSingleAssembly();
        Single categoryHandled = categoryDoOnErrorHook != null ? RxJavaPlugins.onAssembly((Single) categoryWithErrorHandler) : categoryWithErrorHandler;
        // Because the subscription is added to mCompositeDisposable, disposing that container
        // cancels the category request or drops a late result.
        compositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.observeCategories(), "transformer is null"))
                .apply(categoryHandled)).subscribe(new SupportFormCategoryConsumer(this), Functions.ON_ERROR_MISSING));
    }

    @SuppressLint(value = "CheckResult")
    @Override
    public void submitTicket(NewSupportTicket newSupportTicket) {
        SupportFormDataSource dataSource = this.mDataSource;
        // The id is null until something sets it, such as ProfileConsumer in the profile stream
        // set up in init.
        String profileId = this.mProfileId;
        // apiInterface is cast to SupportTicketApi here and in the load methods, so the client
        // must be built for that interface.
        Single created = ((SupportTicketApi) dataSource.apiClient.apiInterface).createTicket(profileId, newSupportTicket);
        TicketResponseMapper mapper = TicketResponseMapper.INSTANCE;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // The response passes through TicketResponseMapper before the scheduler steps, so the view sees
        // mapped values only.
        Single mapped = new SingleMap<>(created, mapper);
        Function mapHook = RxJavaPlugins.getOnSingleAssembly();
        Single mappedSingle = mapHook != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped;
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(mappedSingle, subscribeScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedSingle = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        // Scheduling matches init: the request runs on io, and the mapped result arrives on the
        // main thread.
        Single observedOn = new SingleObserveOn<>(subscribedSingle, observeScheduler);
        Function observeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeOnHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        // Submit errors use TicketSubmitErrorConsumer rather than ErrorConsumer4, so they follow a
        // separate path from load errors.
        TicketSubmitErrorConsumer onError = new TicketSubmitErrorConsumer(this);
        ObjectHelper.requireNonNull(onError, "onError is null");
        Single withErrorHandler = new SingleDoOnError<>(observedSingle, onError);
        Function doOnErrorHook = RxJavaPlugins.getOnSingleAssembly();
        Single handledSingle = doOnErrorHook != null ? RxJavaPlugins.onAssembly((Single) withErrorHandler) : withErrorHandler;
        // The view's observeSubmitState transformer wraps the request; on success,
        // SubmitTicketConsumer receives the mapped value.
        Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.observeSubmitState(), "transformer is null")).apply(handledSingle))
                .subscribe(new SubmitTicketConsumer(this), Functions.ON_ERROR_MISSING);
    }

    /**
     * Requests billing account summaries with both flags set to true and routes them through
     * observeBillingAccounts to BillingAccountsConsumer, which calls showBillingAccountList;
     * errors go to showError.
     */
    @Override
    public void reloadAccounts() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single accounts = ((SupportTicketApi) this.mDataSource.apiClient.apiInterface).getBillingAccountSummaries(true, true);
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(accounts, subscribeScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedSingle = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(subscribedSingle, observeScheduler);
        Function observeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeOnHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ObjectHelper.requireNonNull(onError, "onError is null");
        Single withErrorHandler = new SingleDoOnError<>(observedSingle, onError);
        Function doOnErrorHook = RxJavaPlugins.getOnSingleAssembly();
        Single handledSingle = doOnErrorHook != null ? RxJavaPlugins.onAssembly((Single) withErrorHandler) : withErrorHandler;
        // Each call adds a new subscription and earlier ones are not cancelled, so overlapping
        // calls can each deliver a result to the view.
        compositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.observeBillingAccounts(), "transformer is null")).apply(handledSingle))
                .subscribe(new BillingAccountsConsumer(this), Functions.ON_ERROR_MISSING));
    }

    /**
     * Despite the name, this requests billing dates for the two arguments. The result passes
     * through observeBillingDates and goes to BillingItemsConsumer, and errors are sent to
     * showError.
     */
    @Override
    public void loadBillingItems(String str, int i) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single billingDates = ((SupportTicketApi) this.mDataSource.apiClient.apiInterface).getBillingDates(str, i);
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(billingDates, subscribeScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedSingle = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(subscribedSingle, observeScheduler);
        Function observeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeOnHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ObjectHelper.requireNonNull(onError, "onError is null");
        Single withErrorHandler = new SingleDoOnError<>(observedSingle, onError);
        Function doOnErrorHook = RxJavaPlugins.getOnSingleAssembly();
        Single handledSingle = doOnErrorHook != null ? RxJavaPlugins.onAssembly((Single) withErrorHandler) : withErrorHandler;
        compositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.observeBillingDates(), "transformer is null"))
                .apply(handledSingle)).subscribe(new BillingItemsConsumer(this), Functions.ON_ERROR_MISSING));
    }

    /**
     * Requests bill items for the given string via getBillItems, applies observeBillingItems and
     * hands the result to BillingDetailsConsumer; errors go to showError.
     */
    @Override
    public void loadBillingDetails(String str) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single billItems = ((SupportTicketApi) this.mDataSource.apiClient.apiInterface).getBillItems(str);
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(billItems, subscribeScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single subscribedSingle = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Single) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(subscribedSingle, observeScheduler);
        Function observeOnHook = RxJavaPlugins.getOnSingleAssembly();
        Single observedSingle = observeOnHook != null ? RxJavaPlugins.onAssembly((Single) observedOn) : observedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ObjectHelper.requireNonNull(onError, "onError is null");
        Single withErrorHandler = new SingleDoOnError<>(observedSingle, onError);
        Function doOnErrorHook = RxJavaPlugins.getOnSingleAssembly();
        Single handledSingle = doOnErrorHook != null ? RxJavaPlugins.onAssembly((Single) withErrorHandler) : withErrorHandler;
        compositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(this.mPresenter.observeBillingItems(), "transformer is null")).apply(handledSingle))
                .subscribe(new BillingDetailsConsumer(this), Functions.ON_ERROR_MISSING));
    }

    /**
     * Reports submit failures with showFailure, unlike the showError used by the load requests.
     */
    static void onSubmitError(SupportFormPresenterImpl presenterImpl, Throwable e) {
        presenterImpl.mPresenter.showFailure(e);
    }

    /**
     * A successful submit only hides the progress bar through the view.
     */
    static void onSubmitSuccess(SupportFormPresenterImpl presenterImpl) {
        presenterImpl.mPresenter.hideProgressBar();
    }

    /**
     * The raw List is passed unchecked to showBillingDates, which expects BillingDateResponse
     * elements.
     */
    static void onBillingDatesLoaded(SupportFormPresenterImpl presenterImpl, List list) {
        presenterImpl.mPresenter.showBillingDates(list);
    }

    /**
     * Forwards the bill item response to showBillingItem without changes.
     */
    static void onBillItemsLoaded(SupportFormPresenterImpl presenterImpl, BillingItemResponse response) {
        presenterImpl.mPresenter.showBillingItem(response);
    }
}
