package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.List;

import app.resources.nbn;
import app.resources.nbo;
import app.resources.nbs;
import app.resources.nbx;
import app.resources.nby;
import app.resources.nca;
import app.resources.ncb;
import app.resources.nco;
import app.resources.ncz;
import app.resources.nda;
import app.resources.ngz;
import app.resources.nhn;
import app.resources.nih;
import app.resources.niz;
import app.resources.njg;
import app.resources.nji;
import app.resources.njk;
import app.resources.nlf;
import app.resources.nlm;

/**
 * Loads profile, category and billing data for the support form and sends tickets. It extends
 * BaseInteractor, and its mPresenter holds the SupportFormView.
 */
public final class SupportFormPresenterImpl extends BaseInteractor<SupportFormContract.SupportFormView> implements SupportFormContract.SupportFormPresenter {

    private final SupportFormDataSource mDataSource;
    private final IServiceModelStream mServiceStream;
    /**
     * Written by ProfileConsumer from a profile that passed StreamDataSuccessPredicate. It is null
     * until then and is package-private so the consumer can set it.
     */
    String mProfileId;

    public SupportFormPresenterImpl(SupportFormDataSource dataSource, IServiceModelStream streamBuilder) {
        this.mDataSource = dataSource;
        this.mServiceStream = streamBuilder;
    }

    @SuppressLint(value = "CheckResult")
    @Override
    public void init() {
        // Base setup runs before any stream below is built.
        super.init();
        // Each operator below is passed through the registered assembly hook, if there is one.
        nbn profileStream = this.mServiceStream.getIProfileStream();
        // Only successful items with data pass, so ProfileConsumer can read getData() without a
        // null check.
        StreamDataSuccessPredicate predicate = StreamDataSuccessPredicate.INSTANCE;
        ncz.ˋ(predicate, "predicate is null");
        nbn filtered = new ngz<>(profileStream, predicate);
        nco filterHook = nlf.ˏॱ;
        nbn filteredStream = filterHook != null ? (nbn) nlf.ˋ(filterHook, filtered) : filtered;
        // The order is filter, subscribe scheduler, observe scheduler, then the view's composer.
        // The composer therefore sees items already on the observe scheduler.
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbn subscribedOn = new nih<>(filteredStream, subscribeScheduler);
        nco subscribeOnHook = nlf.ˏॱ;
        nbn subscribedStream = subscribeOnHook != null ? (nbn) nlf.ˋ(subscribeOnHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        // The observe step uses the stream type's default buffer size.
        int bufferSize = nbn.ˊ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        ncz.ˏ(bufferSize, "bufferSize");
        nbn observedOn = new nhn<>(subscribedStream, observeScheduler, bufferSize);
        nco observeOnHook = nlf.ˏॱ;
        nbn observedStream = observeOnHook != null ? (nbn) nlf.ˋ(observeOnHook, observedOn) : observedOn;
        // This profile subscription is not added to mCompositeDisposable. Only the category
        // request below is registered there.
        nbn.ˊ(((nbs<StreamData<IProfile>, StreamData<IProfile>>) ncz.ˋ(this.mPresenter.observeProfile(),
                "composer is null")).apply(observedStream)).ॱ(new ProfileConsumer(this), nda.ᐝ, nda.ˎ, nda.ˊ());

        ncb compositeDisposable = this.mCompositeDisposable;
        SupportFormDataSource dataSource = this.mDataSource;
        // Read once at init. Changing the setting later does not fetch the categories again.
        boolean enableBillingComplaint = this.mPresenter.getSettings().isEnableBillingComplaint();
        // The request is keyed by categoryKeyProvider's current key plus the billing complaint
        // flag.
        nbx categories = dataSource.categoryService.getCategories(dataSource.categoryKeyProvider.getKey(), enableBillingComplaint);
        nbo categorySubscribeScheduler = nlm.ˏ();
        ncz.ˋ(categorySubscribeScheduler, "scheduler is null");
        nbx categorySubscribedOn = new njg<>(categories, categorySubscribeScheduler);
        nco categorySubscribeOnHook = nlf.ͺ;
        nbx categorySubscribed = categorySubscribeOnHook != null ? (nbx) nlf.ˋ(categorySubscribeOnHook, categorySubscribedOn) : categorySubscribedOn;
        nbo categoryObserveScheduler = nca.ˋ();
        ncz.ˋ(categoryObserveScheduler, "scheduler is null");
        nbx categoryObservedOn = new nji<>(categorySubscribed, categoryObserveScheduler);
        nco categoryObserveOnHook = nlf.ͺ;
        nbx categoryObserved = categoryObserveOnHook != null ? (nbx) nlf.ˋ(categoryObserveOnHook, categoryObservedOn) : categoryObservedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        // Load errors reach the view's showError before the final subscribe call.
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ncz.ˋ(onError, "onError is null");
        nbx categoryWithErrorHandler = new niz<>(categoryObserved, onError);
        nco categoryDoOnErrorHook = nlf.ͺ;
        nbx categoryHandled = categoryDoOnErrorHook != null ? (nbx) nlf.ˋ(categoryDoOnErrorHook, categoryWithErrorHandler) : categoryWithErrorHandler;
        // Registered in mCompositeDisposable, like the billing requests.
        compositeDisposable.ˋ(nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.observeCategories(), "transformer is null"))
                .ˋ(categoryHandled)).ˏ(new SupportFormCategoryConsumer(this), nda.ᐝ));
    }

    @SuppressLint(value = "CheckResult")
    @Override
    public void submitTicket(NewSupportTicket newSupportTicket) {
        SupportFormDataSource dataSource = this.mDataSource;
        // May be null if no profile has arrived yet. It is sent as is.
        String profileId = this.mProfileId;
        nbx created = ((HelpAndSupportApi) dataSource.apiClient.apiInterface).createTicket(profileId, newSupportTicket);
        ResponseMapper mapper = ResponseMapper.INSTANCE;
        ncz.ˋ(mapper, "mapper is null");
        // The response passes through ResponseMapper before the scheduler steps, so the view sees
        // mapped values only.
        nbx mapped = new njk<>(created, mapper);
        nco mapHook = nlf.ͺ;
        nbx mappedSingle = mapHook != null ? (nbx) nlf.ˋ(mapHook, mapped) : mapped;
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbx subscribedOn = new njg<>(mappedSingle, subscribeScheduler);
        nco subscribeOnHook = nlf.ͺ;
        nbx subscribedSingle = subscribeOnHook != null ? (nbx) nlf.ˋ(subscribeOnHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        nbx observedOn = new nji<>(subscribedSingle, observeScheduler);
        nco observeOnHook = nlf.ͺ;
        nbx observedSingle = observeOnHook != null ? (nbx) nlf.ˋ(observeOnHook, observedOn) : observedOn;
        // Submit errors use SubmitErrorConsumer rather than ErrorConsumer4, so they follow a
        // separate path from load errors.
        SubmitErrorConsumer onError = new SubmitErrorConsumer(this);
        ncz.ˋ(onError, "onError is null");
        nbx withErrorHandler = new niz<>(observedSingle, onError);
        nco doOnErrorHook = nlf.ͺ;
        nbx handledSingle = doOnErrorHook != null ? (nbx) nlf.ˋ(doOnErrorHook, withErrorHandler) : withErrorHandler;
        // observeSubmitState wraps the request before subscribing. This result is not registered
        // in mCompositeDisposable.
        nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.observeSubmitState(), "transformer is null")).ˋ(handledSingle))
                .ˏ(new SubmitTicketConsumer(this), nda.ᐝ);
    }

    @Override
    public void reloadAccounts() {
        ncb compositeDisposable = this.mCompositeDisposable;
        // Both flags are passed as true on every reload.
        nbx accounts = ((HelpAndSupportApi) this.mDataSource.apiClient.apiInterface).getBillingAccounts(true, true);
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbx subscribedOn = new njg<>(accounts, subscribeScheduler);
        nco subscribeOnHook = nlf.ͺ;
        nbx subscribedSingle = subscribeOnHook != null ? (nbx) nlf.ˋ(subscribeOnHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        nbx observedOn = new nji<>(subscribedSingle, observeScheduler);
        nco observeOnHook = nlf.ͺ;
        nbx observedSingle = observeOnHook != null ? (nbx) nlf.ˋ(observeOnHook, observedOn) : observedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ncz.ˋ(onError, "onError is null");
        nbx withErrorHandler = new niz<>(observedSingle, onError);
        nco doOnErrorHook = nlf.ͺ;
        nbx handledSingle = doOnErrorHook != null ? (nbx) nlf.ˋ(doOnErrorHook, withErrorHandler) : withErrorHandler;
        compositeDisposable.ˋ(nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.observeBillingAccounts(), "transformer is null")).ˋ(handledSingle))
                .ˏ(new BillingAccountsConsumer(this), nda.ᐝ));
    }

    @Override
    public void loadBillingItems(String str, int i) {
        ncb compositeDisposable = this.mCompositeDisposable;
        // Despite the method name, this requests billing dates. str and i go to the API unchanged,
        // and results pass through observeBillingDates.
        nbx billingDates = ((HelpAndSupportApi) this.mDataSource.apiClient.apiInterface).getBillingDates(str, i);
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbx subscribedOn = new njg<>(billingDates, subscribeScheduler);
        nco subscribeOnHook = nlf.ͺ;
        nbx subscribedSingle = subscribeOnHook != null ? (nbx) nlf.ˋ(subscribeOnHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        nbx observedOn = new nji<>(subscribedSingle, observeScheduler);
        nco observeOnHook = nlf.ͺ;
        nbx observedSingle = observeOnHook != null ? (nbx) nlf.ˋ(observeOnHook, observedOn) : observedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ncz.ˋ(onError, "onError is null");
        nbx withErrorHandler = new niz<>(observedSingle, onError);
        nco doOnErrorHook = nlf.ͺ;
        nbx handledSingle = doOnErrorHook != null ? (nbx) nlf.ˋ(doOnErrorHook, withErrorHandler) : withErrorHandler;
        compositeDisposable.ˋ(nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.observeBillingDates(), "transformer is null"))
                .ˋ(handledSingle)).ˏ(new BillingItemsConsumer(this), nda.ᐝ));
    }

    @Override
    public void loadBillingDetails(String str) {
        ncb compositeDisposable = this.mCompositeDisposable;
        // Requests bill items for str. Results pass through observeBillingItems.
        nbx billItems = ((HelpAndSupportApi) this.mDataSource.apiClient.apiInterface).getBillItems(str);
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbx subscribedOn = new njg<>(billItems, subscribeScheduler);
        nco subscribeOnHook = nlf.ͺ;
        nbx subscribedSingle = subscribeOnHook != null ? (nbx) nlf.ˋ(subscribeOnHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        nbx observedOn = new nji<>(subscribedSingle, observeScheduler);
        nco observeOnHook = nlf.ͺ;
        nbx observedSingle = observeOnHook != null ? (nbx) nlf.ˋ(observeOnHook, observedOn) : observedOn;
        SupportFormContract.SupportFormView presenter = this.mPresenter;
        ErrorConsumer4 onError = new ErrorConsumer4(presenter);
        ncz.ˋ(onError, "onError is null");
        nbx withErrorHandler = new niz<>(observedSingle, onError);
        nco doOnErrorHook = nlf.ͺ;
        nbx handledSingle = doOnErrorHook != null ? (nbx) nlf.ˋ(doOnErrorHook, withErrorHandler) : withErrorHandler;
        compositeDisposable.ˋ(nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.observeBillingItems(), "transformer is null")).ˋ(handledSingle))
                .ˏ(new BillingDetailsConsumer(this), nda.ᐝ));
    }

    /**
     * Static helpers that take the instance explicitly. Submit failures go to showFailure, not
     * showError.
     */
    static void onSubmitError(SupportFormPresenterImpl presenterImpl, Throwable e) {
        presenterImpl.mPresenter.showFailure(e);
    }

    /**
     * A successful submit only hides the progress bar here.
     */
    static void onSubmitSuccess(SupportFormPresenterImpl presenterImpl) {
        presenterImpl.mPresenter.hideProgressBar();
    }

    /**
     * Passes the list unchanged to showBillingDates.
     */
    static void onBillingDatesLoaded(SupportFormPresenterImpl presenterImpl, List list) {
        presenterImpl.mPresenter.showBillingDates(list);
    }

    /**
     * Passes the response unchanged to showBillingItem.
     */
    static void onBillItemsLoaded(SupportFormPresenterImpl presenterImpl, BillingItemResponse response) {
        presenterImpl.mPresenter.showBillingItem(response);
    }
}
